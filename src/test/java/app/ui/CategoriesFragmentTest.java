/*
 * Robolectric tests for CategoriesFragment shown inside MainActivity. Before each test,
 * Screens.start runs and MainActivity is built and set up. show() then swaps in a new fragment
 * through replaceFragment and calls Screens.settle, so each call gives a freshly loaded list. One
 * test loads the list online, removes the active network, shows the fragment again and expects the
 * same category ids in the same order. The other taps the second row and checks which activity
 * starts and the extras it carries.
 */
package app.ui;

import app.Screens;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.CategoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallpaper categories (CategoriesFragment in MainActivity's frame, as the drawer's nav_category puts it). */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {
    MainActivity activity;

    @Before
    public void open() throws InterruptedException {
        Screens.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    CategoriesFragment show() throws InterruptedException {
        CategoriesFragment fragment = new CategoriesFragment();
        // The fragment goes in under the tag "Categories" through the activity's own support
        // FragmentManager; its categories and recyclerView are read only after settle returns.
        activity.replaceFragment(fragment, "Categories", activity.getSupportFragmentManager());
        Screens.settle();
        return fragment;
    }

    /**
     * Joins each catId with a trailing comma, so ids 3 and 7 give "3,7," and an empty list gives
     * "". The online check asks for a length above 2, which rules out an empty list and a lone
     * one-character id.
     */
    static String ids(ArrayList categories) {
        StringBuilder ids = new StringBuilder();
        for (Object c : categories) ids.append(((CategoryItem) c).catId).append(',');
        return ids.toString();
    }

    @Test
    public void categoriesAreKeptInCatAndReadBackOffline() throws InterruptedException {
        String online = ids(show().categories);
        assertTrue(online.length() > 2);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager, so the second show must read the categories kept earlier.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Comparing the joined strings checks both the ids and their order.
        assertEquals(online, ids(show().categories));
    }

    @Test
    public void rowTapOpensItsWallpapers() throws InterruptedException {
        CategoriesFragment fragment = show();
        // Position 1 is the second row; findViewHolderForAdapterPosition returns null if that row
        // is not laid out.
        View row = fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The tap point is the row's centre in the RecyclerView's coordinates: its left and top
        // plus half its width and height.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, are sent to the RecyclerView itself, so
        // the tap goes through the same touch path a finger would.
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // getNextStartedActivity pops the next intent the application started, or gives null if
        // none.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CategoryItem second = (CategoryItem) fragment.categories.get(1);
        assertEquals(WallpaperByCatActivity.class.getName(), opened.getComponent().getClassName());
        // The two extras are joined with a slash so one assertion compares id and name together.
        assertEquals(second.catId + "/" + second.catName, opened.getStringExtra("cid") + "/" + opened.getStringExtra("cname"));
    }
}
