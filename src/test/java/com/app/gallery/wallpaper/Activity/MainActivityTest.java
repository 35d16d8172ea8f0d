/*
 * Exercises MainActivity as the splash launches it. Each test runs in the same order:
 * Screens.start, build the splash, build MainActivity from Screens.next() and call Screens.settle.
 * Checks the category list and its column count per orientation, each drawer and options item's
 * target, and the exit dialog's house ad and Yes path. Robolectric draws no frames, so drawerOpen
 * pumps the drawer's animation by hand. The exit test installs a SecurityManager to catch
 * System.exit, and clear removes it after every test.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.ApiServer;
import app.Screens;
import app.ui.CategoryFragment;
import model.GifCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the splash opens it: GIF categories, drawer, options menu and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can call configurationChange on the same activity after launch.
     */
    ActivityController<MainActivity> controller;
    MainActivity home;

    @After
    public void clear() {
        // Removes any exit-catching SecurityManager a test installed, so it does not outlive that
        // test.
        System.setSecurityManager(null);
    }

    /** Launches the app and opens the screen the splash names. */
    void launch() throws Exception {
        Screens.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // MainActivity is built from the intent the splash started, so it gets the same extras as
        // a real launch.
        controller = Robolectric.buildActivity(MainActivity.class, Screens.next()).setup();
        home = controller.get();
        // Lets the loading that the main screen started finish before assertions read the list.
        Screens.settle();
    }

    DrawerLayout drawer() {
        return home.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer's slide run (Robolectric draws no frames, so each one is asked for), then tells whether it is open. */
    boolean drawerOpen() {
        // 40 frames of 20 ms give 800 ms of looper time, enough for the drawer's slide to finish.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Advances the drawer's drag animation one step, the work a drawn frame would
            // otherwise trigger.
            drawer().computeScroll();
        }
        return drawer().isDrawerOpen(GravityCompat.START);
    }

    Intent next() {
        // Robolectric removes each intent it returns, so successive calls yield successive
        // launches, or null when none is left.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void mainScreenListsTheGifCategories() throws Exception {
        launch();
        assertEquals(home.getString(R.string.menu_gifs), MainActivity.toolbar.getTitle().toString());
        CategoryFragment fragment = (CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The server's configuration yields three categories, and the second is named Sweet
        // dreams.
        assertEquals(3, fragment.items.size());
        assertEquals("Sweet dreams", ((GifCategory) fragment.items.get(1)).name);
        // Portrait shows one column.
        assertEquals(1, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        // The banner slot below the list got an AdMob banner; it never fills, so the app hid it.
        View banner = ((ViewGroup) ((ViewGroup) MainActivity.toolbar.getParent()).getChildAt(3)).getChildAt(0);
        assertTrue(banner instanceof AdView && banner.getVisibility() == View.GONE);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // After the landscape qualifier and the configuration change, the fragment's grid reports
        // two columns.
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        launch();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The items and screens arrays are parallel: index i of each pairs a drawer item with the
        // activity it must open.
        int[] items = {R.id.nav_fav, R.id.nav_gif, R.id.nav_4k, R.id.nav_setting, R.id.nav_about, R.id.nav_privacy};
        Class<?>[] screens = {FavouriteActivity.class, GIFActivity.class, Activity4KWallpaper.class,
                SettingActivity.class, AboutActivity.class, Activity_Privacy.class};
        for (int i = 0; i < items.length; i++) {
            // Reopened on every round, without animation, because each selection is expected to
            // close it.
            drawer().openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(items[i], 0);
            Screens.settle();
            // Runs the close animation to its end before checking that the drawer is closed.
            assertFalse(drawerOpen());
            Intent opened = next();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Builds the launched screen to show it starts without finishing at once.
            assertFalse(Screens.open(opened).isFinishing());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_shareapp, 0);
        // Share is sent through a chooser, so the actual send intent is unwrapped from
        // EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with a newline followed by the configured share link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + ApiServer.settings.get("share_link")));
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = next();
        // Action and data are joined so that one assertion reports both on failure.
        assertEquals(Intent.ACTION_VIEW + " " + ApiServer.settings.get("rate_link"), rate.getAction() + " " + rate.getDataString());
    }

    @Test
    public void the4KMenuItemOpensThe4KScreen() throws Exception {
        launch();
        shadowOf(home).clickMenuItem(R.id.menu_wall4k);
        assertEquals(Activity4KWallpaper.class.getName(), next().getComponent().getClassName());
    }

    /** Back with the drawer open only closes it; back again asks to exit, with the server's house ad. */
    @Test
    public void exitDialogShowsTheHouseAdAndNoClosesIt() throws Exception {
        launch();
        drawer().openDrawer(GravityCompat.START, false);
        // Recorded so the next step can show that back with the drawer open opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        assertFalse(drawerOpen());
        // The same dialog as before is still the latest, so no exit dialog appeared.
        assertEquals(before, ShadowDialog.getLatestDialog());
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ApiServer.adText.get("ad_title"), ((TextView) dialog.findViewById(R.id.text_ads_title)).getText().toString());
        assertEquals(ApiServer.adText.get("ad_body"), ((TextView) dialog.findViewById(R.id.text_ads_body)).getText().toString());
        // Tapping the ad box must open the ad's configured URL.
        dialog.findViewById(R.id.ads_box).performClick();
        assertEquals(ApiServer.adText.get("ad_url"), next().getDataString());
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        // With exitAdMode set to 2, the exit dialog opened from the options menu must contain the
        // fl_adplaceholder view.
        AppConfig.exitAdMode = 2;
        shadowOf(home).clickMenuItem(R.id.menu_exit);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder) != null);
    }

    /** Yes with more than 200 MB of cached images clears the cache, then ends the app. */
    @Test
    public void exitYesClearsALargeImageCacheAndEndsTheApp() throws Exception {
        launch();
        // Glide lives on between tests here, still pointing at an earlier test's data folder.
        Glide.tearDown();
        // Placed in Glide's default disk-cache folder, which is the folder the exit path measures.
        File big = new File(home.getCacheDir(), "image_manager_disk_cache/big.0");
        big.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 201 << 20 is 201 × 1,048,576 = 210,763,776 bytes, just over the 200 MB limit.
            f.setLength(201L << 20);
        }
        // A latch rather than a direct check, since the exit is awaited for up to 10 seconds
        // instead of being assumed to happen within the click.
        CountDownLatch exited = new CountDownLatch(1);
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so the test runs as normal under this manager.
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int status) {
                // Records the exit, then throws so the JVM keeps running the tests.
                exited.countDown();
                throw new SecurityException("exit");
            }
        });
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(exited.await(10, TimeUnit.SECONDS));
        // The oversized cache file must be gone once exit was reached.
        assertFalse(big.exists());
        assertTrue(home.isFinishing());
    }
}
