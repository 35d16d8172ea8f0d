/*
 * Opens WallpaperActivity under Robolectric and checks it has three tabs. On the third tab (index
 * 2), the first two wallpapers must be in non-increasing average rating. A tap on the first
 * non-VIP wallpaper through GifTabsTest.tap must start WallPaperDetailsActivity at that position,
 * with AppConfig.wallpaperList holding the tab's items.
 */
package app.ui;

import app.Screens;
import android.content.Intent;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.app.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.WallpaperItem;

import static org.junit.Assert.assertEquals;

/** WallpaperActivity's three wallpaper tabs (app.ui.WallpaperListFragment pages). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTabsTest {

    @Test
    public void threeTabsOfWallpapersAndATapOpensDetails() throws InterruptedException {
        Screens.start();
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        Screens.settle();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        WallpaperListFragment rated = (WallpaperListFragment) GifTabsTest.page(activity, 2);
        WallpaperItem first = (WallpaperItem) rated.items.get(0), second = (WallpaperItem) rated.items.get(1);
        // Ratings are Strings compared after parsing as doubles; only the first pair is checked.
        assertEquals(true, Double.parseDouble(first.avgRate) >= Double.parseDouble(second.avgRate));
        // Skips VIP items so the tap is expected to start an activity directly.
        int pos = 0;
        while (((WallpaperItem) rated.items.get(pos)).vip == 1) pos++;
        Intent details = GifTabsTest.tap(rated, pos);
        // Class name and position are joined so one assertion checks both; position 1 compares the
        // class name with "1" appended.
        assertEquals(WallPaperDetailsActivity.class.getName() + pos,
                details.getComponent().getClassName() + details.getIntExtra("pos", -1));
        assertEquals(rated.items, AppConfig.wallpaperList);
    }
}
