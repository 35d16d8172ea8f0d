/*
 * Background interstitial load callback. A success stores the ad in AppConfig.interstitialAd and
 * sets owner.adCounter back to 0. A failure posts a DeferredTask on a new Handler after 5000 ms
 * while adCounter is below 2, and otherwise clears AppConfig.interstitialAd.
 */
package com.app.utils;

import android.os.Handler;

import app.wallpaper.ui.DeferredTask;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialRetryCallback extends InterstitialAdLoadCallback {
    public final AdHelper2 owner;

    public InterstitialRetryCallback(AdHelper2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdHelper2 adHelper2 = this.owner;
        // Retry up to two times, five seconds apart
        if (adHelper2.adCounter < 2) {
            new Handler().postDelayed(new DeferredTask(this, 4), 5000L);
            // adCounter grows only here and is reset on success, so the limit counts consecutive
            // failures: 0 and 1 retry, and 2 gives up.
            adHelper2.adCounter++;
        } else {
            AppConfig.interstitialAd = null;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AppConfig.interstitialAd = interstitialAd;
        this.owner.adCounter = 0;
    }
}
