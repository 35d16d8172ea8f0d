/*
 * Tests the launch path from application start through SplashActivity to the first screen. Before
 * each test, Screens is started and AppConfig.admobInitialized is reset, so the AdMob check
 * reflects only that launch. System properties such as api.fail and api.settings.status steer the
 * server's answers. After each test these properties are cleared and any SecurityManager is
 * removed. The closeEndsApp helper turns System.exit into a thrown Exit, which lets dialogs that
 * end the app be tested without stopping the JVM.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.Screens;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch: MyApplication, then the splash (network, hosts, configuration, consent, ads) to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Thrown instead of ending the JVM. */
    static final class Exit extends SecurityException {
    }

    @Before
    public void start() {
        Screens.start();
        // Reset here because the flag is static and an earlier launch in the same JVM may have set
        // it.
        AppConfig.admobInitialized = false;
    }

    @After
    public void clear() {
        System.setSecurityManager(null);
        // Clears every server-steering property the tests set, so the next test starts from the
        // default configuration.
        System.clearProperty("api.fail");
        System.clearProperty("api.settings.status");
        System.clearProperty("api.settings.message");
    }

    /** Clicks the dialog's Close and checks that it ended the app. */
    static void closeEndsApp(AlertDialog dialog) {
        // Other permission checks pass. Only exit is intercepted, and it is replaced by an Exit
        // throw.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int status) { throw new Exit(); }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs anything the click posted, so an exit scheduled on the looper still happens
            // inside the try.
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if no exit happened. AssertionError is not a SecurityException, so the
            // catch below lets it through.
            throw new AssertionError("Close did not end the app");
        } catch (Exit expected) {
            // Removed at once so the rest of the test runs without the exit trap.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void launchLoadsTheConfigurationAndOpensTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The database must already exist before any activity is built, so application startup
        // alone must create it.
        assertTrue(app.getDatabasePath("wallpaper.db").exists());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = Screens.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(api.ApiServer.settings.get("rate_link"), AppConfig.rateLink);
        assertTrue(AppConfig.admobInitialized);
        MainActivity home = (MainActivity) Screens.open(main);
        TextView title = null;
        // Scans the toolbar's children in order and takes the first TextView, which is the title.
        for (int i = 0; title == null; i++) {
            if (MainActivity.toolbar.getChildAt(i) instanceof TextView) title = (TextView) MainActivity.toolbar.getChildAt(i);
        }
        // TypefaceUtils.load caches by asset path, so equality with the title's typeface shows the
        // app applied that font.
        assertEquals(TypefaceUtils.load(home.getAssets(), "fonts/poppins_med.ttf"), title.getTypeface());
    }

    @Test
    public void aCategoryFromTheConfigurationOrTheIntentOpensItsWallpapers() throws Exception {
        // A status of 2 with the message City in the configuration must route the splash to that
        // category's wallpapers.
        System.setProperty("api.settings.status", "2");
        System.setProperty("api.settings.message", "City");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent byCat = Screens.next();
        assertEquals(WallpaperByCatActivity.class.getName(), byCat.getComponent().getClassName());
        assertEquals("2/City", byCat.getStringExtra("cid") + "/" + byCat.getStringExtra("cname"));
        // The same routing must come from cid and cname extras on the launch intent, with the
        // configuration left at its default.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("cid", "3").putExtra("cname", "Abstract")).setup();
        byCat = Screens.next();
        assertEquals("3/Abstract", byCat.getStringExtra("cid") + "/" + byCat.getStringExtra("cname"));
    }

    /** The configuration fails on the primary host, then on the secondary: the server-failure dialog ends the app. */
    @Test
    public void configurationFailureRetriesTheSecondaryHostThenEndsTheApp() throws Exception {
        // Makes the server fail the settings request, on both hosts.
        System.setProperty("api.fail", "settings");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle();
        assertEquals("...", ShadowToast.getTextOfLatestToast());
        // After the retry, the primary base URL equals the secondary one, showing the app switched
        // hosts before giving up.
        assertEquals(AppConfig.secondaryBaseUrl, AppConfig.primaryBaseUrl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.failed_server_msg), shadowOf(dialog).getMessage().toString());
        closeEndsApp(dialog);
        assertTrue(splash.isFinishing());
        // The failed launch must open no further screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineLaunchShowsNoInternetAndCloseEndsTheApp() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_chk), shadowOf(dialog).getMessage().toString());
        closeEndsApp(dialog);
        assertTrue(splash.isFinishing());
    }
}
