/*
 * Drives the app under Robolectric from the splash screen to the About, Privacy and Update
 * screens, and checks that each shows values from ApiServer.settings. The next method advances the
 * main looper until an activity reports a started intent. The openFromDrawer method chains three
 * steps: it starts the server, builds the splash, builds MainActivity from the splash's intent,
 * selects a drawer item and builds whatever that item launched. The update test steers the
 * server's latest_version through a system property, which it clears in finally so later tests see
 * the default.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** Runs the looper until the activity starts another one, and returns its intent. */
    static Intent next(Activity activity) throws Exception {
        Intent next = null;
        // Each round sleeps 50 ms of real time, so wall-clock work can progress, then runs 50 ms
        // of main-looper time so posted and delayed tasks fire. At most 100 rounds, about 5 s,
        // pass before giving up.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Returns null when nothing started within the 100 rounds; callers dereference the result
        // directly, so a missing launch surfaces as a NullPointerException.
        return next;
    }

    /** Goes from the splash (which loads the server's configuration) through the drawer item to its screen. */
    static Activity openFromDrawer(int item) throws Exception {
        // The server must be up before the splash is built, because the splash requests its
        // configuration during setup.
        ApiServer.start();
        // The splash's outgoing intent is reused to build MainActivity, so any extras the splash
        // put on it reach the main screen.
        Intent main = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity home = (MainActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Calls the listener directly with the drawer menu's item rather than clicking it, so the
        // result does not depend on the drawer being open.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // Resolves the class named in the started intent's component and builds it without that
        // intent, so the screen runs with no extras.
        return Robolectric.buildActivity(Class.forName(next(home).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void aboutShowsTheServersAboutRow() throws Exception {
        Activity about = openFromDrawer(R.id.nav_about);
        assertEquals(ApiServer.settings.get("app_name"), ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_about_info)).getText().toString()
                .contains("Email: " + ApiServer.settings.get("app_email")));
    }

    @Test
    public void privacyShowsThePolicyLinkAndCloses() throws Exception {
        Activity privacy = openFromDrawer(R.id.nav_privacy);
        // The link row must show the configured privacy-policy text exactly.
        assertEquals(ApiServer.settings.get("app_privacy_policy"), ((TextView) privacy.findViewById(R.id.tv_privacy_link)).getText().toString());
        privacy.findViewById(R.id.btn_privacy_close).performClick();
        // Clicking Close must have called finish on the activity.
        assertTrue(privacy.isFinishing());
    }

    /** A newer latest_version on the server sends the splash to the update screen, an older one on; its button opens the store link. */
    @Test
    public void updateScreenOpensTheStoreLink() throws Exception {
        ApiServer.start();
        // Set after the server starts but before the splash is built, so the splash's
        // configuration request reports 9.0, which is newer than the installed version.
        System.setProperty("api.settings.latest_version", "9.0");
        try {
            Intent update = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals(ActivityUpdated.class.getName(), update.getComponent().getClassName());
            ActivityUpdated screen = Robolectric.buildActivity(ActivityUpdated.class, update).setup().get();
            screen.findViewById(R.id.btn_update).performClick();
            // Read straight away without polling, because the click starts the store intent
            // synchronously.
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(ApiServer.settings.get("rate_link"), store.getDataString());

            // The installed 1.0 is newer than 0.9.9, part by part (its digits alone read 99).
            System.setProperty("api.settings.latest_version", "0.9.9");
            assertEquals(MainActivity.class.getName(),
                    next(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName());
        } finally {
            // Cleared even when an assertion fails, so other tests get the server's normal
            // version.
            System.clearProperty("api.settings.latest_version");
        }
    }
}
