package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsShowPrivacyOptionsDebuggersAndBanner() throws Exception {
        // Resets screens before openFromDrawer starts the server and the splash.
        Screens.start();
        Activity settings = InfoScreensTest.openFromDrawer(R.id.nav_setting);
        Screens.settle();
        // The consent stand-in requires no privacy form; the row says so.
        settings.findViewById(R.id.ll_consent).performClick();
        assertEquals("You're not in Geography EEA", ((TextView) settings.findViewById(R.id.text_consent_adtype)).getText().toString());
        // isShown first; performClick returns true only when a click listener ran, so both rows
        // must be visible and wired.
        assertTrue(settings.findViewById(R.id.ll_mxdebugger).isShown() && settings.findViewById(R.id.ll_mxdebugger).performClick());
        assertTrue(settings.findViewById(R.id.ll_mxMediaDebug).isShown() && settings.findViewById(R.id.ll_mxMediaDebug).performClick());
        // The configuration asks for MAX banners; none fills, so the app hides it.
        View banner = ((ViewGroup) settings.findViewById(R.id.adView)).getChildAt(0);
        assertTrue(banner instanceof MaxAdView && banner.getVisibility() == View.GONE);
    }
}
