// Stand-in for the AdColony SDK: configuring does nothing; interstitials never fill, banners add nothing.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    public static void configure(Activity activity, AdColonyAppOptions options, String appId) {
    }

    /**
     * Never calls the listener back, unlike AdColony.
     */
    public static void requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone()));
    }
}
