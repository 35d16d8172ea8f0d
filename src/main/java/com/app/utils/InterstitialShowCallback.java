/*
 * Load callback for an interstitial the user is waiting on, carrying owner, adType and placement.
 * On success it closes the owner's progress dialog, attaches a FullScreenCallback of type 0 so
 * dismissal and show errors route back through this object, and shows the ad on owner.context. On
 * failure it may preload another interstitial and then either reports the ad finished or hands off
 * to the MAX interstitial.
 */
package com.app.utils;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialShowCallback extends InterstitialAdLoadCallback {
    public final int adType;
    public final AdHelper2 owner;
    public final String placement;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A background preload is issued only when AppConfig.bannerEnabled is false, the same rule
        // FullScreenCallback follows.
        if (!AppConfig.bannerEnabled) {
            this.owner.preloadInterstitialAd();
        }
        AdHelper2 adHelper2 = this.owner;
        int i = this.adType;
        String str = this.placement;
        // Without alternateInterstitialEnabled, the progress dialog is closed and the caller is told the ad closed.
        // Otherwise the MAX interstitial is tried and the dialog is left as it is.
        if (!AppConfig.alternateInterstitialEnabled) {
            if (adHelper2.progressDialog.isShowing()) {
                adHelper2.progressDialog.dismiss();
            }
            adHelper2.listener.onAdFinished(i, str);
        } else {
            adHelper2.showMaxInterstitial(i, str);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdHelper2 adHelper2 = this.owner;
        if (adHelper2.progressDialog.isShowing()) {
            adHelper2.progressDialog.dismiss();
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
        // owner.context is cast to Activity, so it must be one, or a ClassCastException is thrown
        // here.
        interstitialAd.show((Activity) adHelper2.context);
    }

    public InterstitialShowCallback(AdHelper2 owner, int adType, String placement) {
        this.owner = owner;
        this.adType = adType;
        this.placement = placement;
    }
}
