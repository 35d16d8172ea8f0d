/*
 * Drives the wallpaper screens end to end under Robolectric. Each test passes through the splash
 * to the main activity, then goes on to the City category grid, a wallpaper's details or the
 * search results, and checks what those screens show and what they have done. The helpers build on
 * one another: city() opens the category screen, details() picks the first item there that needs
 * no unlock, and tap() clicks that item's image and opens the activity it starts. The app and the
 * tests share static state in AppConfig, such as aboutInfo, recentItems and wallpaperList, so
 * tests reset it or read it back between steps.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConfig;
import com.app.utils.TouchImageView;
import com.google.android.material.navigation.NavigationView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import api.ApiServer;
import app.Screens;
import model.WallpaperItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallpaper screens: a category's grid, the details, save/set/share and the search, from the splash on. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    /**
     * Set in start() and used as the Context for the helpers' intents and for the offline test's
     * ConnectivityManager.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        Screens.start();
        // recentItems is static, so it is cleared here so that each test begins with no recent
        // items.
        AppConfig.recentItems.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Screens.next() takes the intent the splash started, and Screens.open builds that
        // activity; the cast expects it to be the main screen.
        main = (MainActivity) Screens.open(Screens.next());
    }

    /** The category "City" as its row in the categories list opens it. */
    WallpaperByCatActivity city() throws Exception {
        // Sends the same extras a row of the categories list would ("cid" 2, "cname" City) instead
        // of clicking a row.
        WallpaperByCatActivity city = (WallpaperByCatActivity) Screens.open(
                new Intent(main, WallpaperByCatActivity.class).putExtra("cid", "2").putExtra("cname", "City"));
        // Lets the grid's load finish before callers read wallpapers or the adapter.
        Screens.settle();
        return city;
    }

    /**
     * Renders each item as "id:vip,", so items 8 (vip 1) and 7 (vip 0) give "8:1,7:0,". Two lists
     * compare equal only when they hold the same items in the same order. Any element that is not
     * a WallpaperItem throws ClassCastException.
     */
    static String ids(ArrayList items) {
        StringBuilder ids = new StringBuilder();
        for (Object w : items) ids.append(((WallpaperItem) w).id).append(':').append(((WallpaperItem) w).vip).append(',');
        return ids.toString();
    }

    /** Taps the grid item at pos and opens the screen that starts. */
    static Object tap(RecyclerView grid, int pos) throws Exception {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so pos
        // must be on screen or this throws NullPointerException.
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_wall).performClick();
        Object next = Screens.open(Screens.next());
        Screens.settle();
        return next;
    }

    /** The details of the first wallpaper of City that needs no unlock. */
    WallPaperDetailsActivity details() throws Exception {
        WallpaperByCatActivity city = city();
        // Skips items with vip 1 because they need an unlock. If every item is VIP, get() runs
        // past the end and throws.
        int pos = 0;
        while (((WallpaperItem) city.wallpapers.get(pos)).vip == 1) pos++;
        return (WallPaperDetailsActivity) tap(city.recyclerView, pos);
    }

    @Test
    public void categoryGridComesFromTheServerAndFromCatlistOffline() throws Exception {
        // Cleared so that the next assertion proves city() loaded the about info again from the
        // server's settings.
        AppConfig.aboutInfo = null;
        WallpaperByCatActivity online = city();
        assertEquals(ApiServer.settings.get("app_name"), AppConfig.aboutInfo.name);
        assertEquals(3, online.gridManager.getSpanCount());
        assertEquals(online.wallpapers.size(), online.recyclerView.getAdapter().getItemCount());
        String ids = ids(online.wallpapers);
        // The grid must hold at least one VIP item (vip 1), which the details and search tests
        // step past.
        assertTrue(ids, ids.contains(":1,"));
        // With no active network the device is offline, and a second City screen must rebuild the
        // identical id:vip list, in the same order, without the server.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(ids, ids(city().wallpapers));
    }

    static MotionEvent touch(int action, float x0, float x1) {
        // Pointer 0 keeps the default id 0 and pointer 1 gets id 1. Both pointers sit at y 200 and
        // differ only in x.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 200;
        long now = SystemClock.uptimeMillis();
        // The pointer count is 1 for ACTION_DOWN and 2 otherwise, so the first event carries only
        // pointer 0. The trailing arguments are meta state, button state, x and y precision 1,
        // device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void detailsOpenAtTheTapSwipeZoomRateKeepAndUnlock() throws Exception {
        WallPaperDetailsActivity details = details();
        // The pager must open at the position the grid passed in the "pos" extra.
        int pos = details.viewPager.getCurrentItem();
        // vip is list item 0. The test expects it to be a VIP item: the VIP menu check further
        // down fails if details() stopped at position 0.
        WallpaperItem item = AppConfig.wallpaperList.get(pos), vip = AppConfig.wallpaperList.get(0);
        assertEquals(details.getIntent().getIntExtra("pos", -1), pos);
        // Tags and downloads are joined into one string so that a failure shows both values at
        // once.
        assertEquals(item.tags + " " + item.totalDownload, details.tagsText.getText() + " " + details.downloadsText.getText());

        TouchImageView image = (TouchImageView) details.viewPager.getChildAt(0).findViewById(R.id.iv_wall_details);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The second finger comes down at x 300. The pointer index 1 is shifted into the action's
        // index bits.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 300));
        // The second finger moves to x 340, 380 and so on up to 500, so the finger spread grows
        // from 300 to 500 and the image should zoom past 1.
        for (int i = 1; i <= 5; i++) image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 300 + 40 * i));
        assertTrue(image.currentZoom > 1);

        float before = details.ratingBar.getRating();
        shadowOf(details).clickMenuItem(R.id.menu_rating);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_add)).setRating(1);
        dialog.findViewById(R.id.button_submit_rating).performClick();
        Screens.settle();
        // The bar must show the server's new average. The tolerance of one step allows for the bar
        // rounding to its step.
        assertEquals(Float.parseFloat(item.avgRate), details.ratingBar.getRating(), details.ratingBar.getStepSize());
        // A rating of 1 must pull the average below what was shown before.
        assertTrue(details.ratingBar.getRating() < before);
        // Asking to rate again shows the "rated before" text with this device's earlier rating,
        // 1.0, instead of a fresh rating bar.
        shadowOf(details).clickMenuItem(R.id.menu_rating);
        Screens.settle();
        assertEquals(details.getString(R.string.rated_before, "1.0"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_dialog)).getText().toString());

        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertTrue(details.dbHelper.isFav(item.id));

        // Paging to the VIP item must refresh the tags and show the unlock menu item.
        details.viewPager.setCurrentItem(0);
        Screens.settle();
        assertEquals(vip.tags, details.tagsText.getText().toString());
        assertTrue(details.optionsMenu.findItem(R.id.menu_vip).isVisible());
        shadowOf(details).clickMenuItem(R.id.menu_vip);
        // After the unlock dialog's button is clicked, the set-wallpaper item becomes visible,
        // which the test takes as the item being unlocked.
        ShadowDialog.getLatestDialog().findViewById(androidx.core.R.id.dialog_button).performClick();
        assertTrue(details.optionsMenu.findItem(R.id.menu_setwall).isVisible());
    }

    @Test
    public void detailsKeepTheirCountsWhenTheServerDoesNotAnswer() throws Exception {
        // Names the wallpaper_id query as one the test server should fail. The property is
        // JVM-wide, so the finally clears it before later tests run.
        System.setProperty("api.fail", "wallpaper_id");
        try {
            WallPaperDetailsActivity details = details();
            WallpaperItem item = AppConfig.wallpaperList.get(details.viewPager.getCurrentItem());
            // With no answer from the server, the shown count stays the list's totalDownload.
            assertEquals(item.totalDownload, details.downloadsText.getText().toString());
        } finally {
            System.clearProperty("api.fail");
        }
    }

    @Test
    public void setShareAndSaveGoThroughMediaStore() throws Exception {
        // Registers Screens.Media under the authority "media" so that saving and sharing have a
        // provider to write to.
        Robolectric.setupContentProvider(Screens.Media.class, "media");
        WallPaperDetailsActivity details = details();
        WallpaperItem item = AppConfig.wallpaperList.get(details.viewPager.getCurrentItem());
        shadowOf(details).clickMenuItem(R.id.menu_setwall);
        Screens.settle();
        // Setting the wallpaper must store a system bitmap as wide as the display.
        assertEquals(details.getResources().getDisplayMetrics().widthPixels,
                shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        shadowOf(details).clickMenuItem(R.id.menu_share);
        // The started intent is a chooser, and the real send intent sits in its EXTRA_INTENT.
        Intent share = Screens.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", share.getAction() + " " + share.getType());
        // The shared URI must point at a file that was actually written, so it cannot be empty.
        assertTrue(Screens.Media.file(share.getData()).length() > 0);

        int downloads = Integer.parseInt(item.totalDownload);
        shadowOf(details).clickMenuItem(R.id.menu_download);
        Screens.settle();
        // One download must add exactly one to the shown count, for example "33" becomes "34".
        assertEquals(String.valueOf(downloads + 1), details.downloadsText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSaveThatGetsNoImageSaysItCannotSaveWhateverWasSavedBefore() throws Exception {
        Robolectric.setupContentProvider(Screens.Media.class, "media");
        WallPaperDetailsActivity details = details();
        WallpaperItem item = AppConfig.wallpaperList.get(details.viewPager.getCurrentItem());
        // A first save that works, so the next checks show that an earlier success does not hide a
        // later failure.
        shadowOf(details).clickMenuItem(R.id.menu_download);
        Screens.settle();
        // A page that is no image, then an image the server no longer has.
        for (String url : new String[]{AppConfig.primaryBaseUrl + AppConfig.gifIdQuery + item.id, item.image.replace(".jpg", "-gone.jpg")}) {
            // Swaps the item's image URL so that the next download fetches this URL.
            item.image = url;
            shadowOf(details).clickMenuItem(R.id.menu_download);
            Screens.settle();
            // The URL is the assertion's message, so a failure names the case that broke.
            assertEquals(url, "Hi Dear, Image can not save.", GifDetailsTest.snackbar(details));
        }
    }

    @Test
    public void searchFromTheCategoriesListsMatchesAndOpensTheirDetails() throws Exception {
        // Switches the main screen to the category section, whose toolbar carries the search item.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_category));
        Screens.settle();
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search).getActionView())
                .setQuery("calm", true);
        SearchWallActivity results = (SearchWallActivity) Screens.open(Screens.next());
        Screens.settle();
        assertTrue(results.items.size() > 1);
        for (Object w : results.items) assertTrue(((WallpaperItem) w).tags.contains("calm"));
        int pos = 0;
        while (((WallpaperItem) results.items.get(pos)).vip == 1) pos++;
        WallPaperDetailsActivity details = (WallPaperDetailsActivity) tap(results.recyclerView, pos);
        assertEquals(pos, details.viewPager.getCurrentItem());
        // Opening details from the search replaces the shared wallpaperList with the search
        // results; equals compares the lists' contents.
        assertEquals(results.items, AppConfig.wallpaperList);
    }
}
