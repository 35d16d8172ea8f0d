/*
 * Picks the drawer's home item in MainActivity, waits for the home content to appear, checks the
 * latest list and taps its second GIF. The wait loop alternates real sleeps with main-looper time
 * until ll_home_content is visible. The tap must open GIFsDetailsActivity at position 1, and
 * AppConfig.gifItems must equal the fragment's latestItems.
 */
package app.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AppConfig;
import com.google.android.material.navigation.NavigationView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The drawer's home item loads the four home lists from the server; a GIF opens details on its list. */
    @Test
    public void homeListsLoadAndAGifOpensDetails() throws Exception {
        Screens.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // onNavigationItemSelected is called directly with the menu item, bypassing the drawer's
        // own click handling.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
        View content = null;
        // At most 100 rounds of 50 ms, about 5 seconds. The loop ends early once the content view
        // exists and is VISIBLE; if it never does, the test fails at the list checks.
        for (int i = 0; i < 100 && (content == null || content.getVisibility() != View.VISIBLE); i++) {
            // The real sleep lets other threads progress, and idleFor then moves the main looper's
            // clock by the same 50 ms to run what was posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            content = main.findViewById(R.id.ll_home_content);
        }
        RecyclerView latest = main.findViewById(R.id.rv_home_latest);
        assertEquals(12, latest.getAdapter().getItemCount());
        // A further 100 ms of looper time lets the list lay out its rows before a holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The second latest GIF is not a VIP one, so it opens at once (no ad fills).
        latest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_home_latest).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GIFsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pos", -1));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals(home.latestItems, AppConfig.gifItems);
    }
}
