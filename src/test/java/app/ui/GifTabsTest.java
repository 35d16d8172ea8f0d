/*
 * Robolectric tests of GIFActivity's three pager tabs, each a WallpaperFragment filled from the
 * ApiServer started in open(). page() moves the ViewPager and looks up the page fragment by the
 * tag FragmentPagerAdapter gives it. tap() clicks a grid item's image and returns the next started
 * intent; FavouritesTest and WallpaperTabsTest reuse both helpers. The tests check each tab's sort
 * order and that tapping a free GIF opens GIFsDetailsActivity with its position. They also check
 * that the GIF list is handed over through AppConfig.gifItems, and that a VIP GIF opens only after
 * the reward dialog and later opens with no new dialog.
 */
package app.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import model.GifItem;
import model.HistoryEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GIFActivity's tabs (app.ui.WallpaperFragment pages) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GifTabsTest {

    /** The pager page at pos, after paging there. */
    static Fragment page(FragmentActivity activity, int pos) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(pos);
        Screens.settle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragments it adds; null means no fragment is held under that tag.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + pos);
    }

    /** Clicks the image of the grid item at pos on the page; gives the activity that started, if any. */
    static Intent tap(Fragment page, int pos) {
        RecyclerView grid = page.getView().findViewById(R.id.rv_wall);
        // Scrolling first and idling the main looper lays the row out, so a holder exists even for
        // positions past the first screen.
        grid.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_wall).performClick();
        // Null when the click started nothing, as with a locked GIF whose dialog appears instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    GIFActivity activity;

    @Before
    public void open() throws InterruptedException {
        api.ApiServer.start();
        // recentItems is static and holds the entries unlocks add, so it is emptied before each
        // test.
        AppConfig.recentItems.clear();
        // Switched on so that a VIP GIF offers the reward dialog the lock test clicks through.
        AppConfig.rewardEnabled = true;
        activity = Robolectric.buildActivity(GIFActivity.class).setup().get();
        Screens.settle();
    }

    @Test
    public void tabsLoadPopularLatestTop() throws InterruptedException {
        // Positions 0, 1 and 2 are popular, latest and top, matching sortKey.
        for (int pos = 0; pos < 3; pos++) {
            ArrayList<GifItem> items = ((WallpaperFragment) page(activity, pos)).items;
            // At least two items are needed for the ordering check to compare anything.
            assertTrue(items.size() > 1);
            for (int i = 1; i < items.size(); i++) {
                // The order must be non-increasing, so equal keys pass, e.g. views 10, 10, 7.
                assertTrue("page " + pos + " at " + i, sortKey(items.get(i - 1), pos) >= sortKey(items.get(i), pos));
            }
        }
    }

    /** Popular sorts by views, latest by id, top by average rating, each highest first. */
    static double sortKey(GifItem g, int pos) {
        // All three fields are Strings parsed as doubles, so id "10" ranks above "9" here, where a
        // string compare would put it below.
        return Double.parseDouble(pos == 0 ? g.views : pos == 1 ? g.id : g.avgRate);
    }

    @Test
    public void tapOpensGifDetailsAtThatPosition() throws InterruptedException {
        WallpaperFragment latest = (WallpaperFragment) page(activity, 1);
        // Starts at 1 and skips VIP items, so the tap opens details directly instead of a dialog.
        int pos = 1;
        while (((GifItem) latest.items.get(pos)).vip == 1) pos++;
        Intent details = tap(latest, pos);
        assertEquals(GIFsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(pos, details.getIntExtra("pos", -1));
        // List equality compares element by element, so the shared list must hold the tab's GIFs
        // in the same order.
        assertEquals(latest.items, AppConfig.gifItems);
    }

    @Test
    public void lockedGifUnlocksThroughTheRewardDialogAndStaysUnlocked() throws InterruptedException {
        WallpaperFragment popular = (WallpaperFragment) page(activity, 0);
        int pos = 0;
        while (((GifItem) popular.items.get(pos)).vip != 1) pos++;
        GifItem locked = (GifItem) popular.items.get(pos);

        // A locked tap starts nothing, and the latest dialog is the one it showed.
        assertEquals(null, tap(popular, pos));
        ShadowDialog.getLatestDialog().findViewById(androidx.core.R.id.dialog_button).performClick();
        Screens.settle();
        // After the reward, details starts at the same position.
        assertEquals(pos, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("pos", -1));
        // The unlock records the GIF's id and image URL as the first history entry.
        HistoryEntry entry = (HistoryEntry) AppConfig.recentItems.get(0);
        assertEquals(locked.id + " " + locked.image, entry.key + " " + entry.value);

        // Moving to tab 2 and back re-reads the popular page, checking that the unlock outlasts a
        // page change.
        page(activity, 2);
        popular = (WallpaperFragment) page(activity, 0);
        // Counting shown dialogs before and after the tap proves no new reward dialog opened for
        // the unlocked GIF.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertEquals(pos, tap(popular, pos).getIntExtra("pos", -1));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
