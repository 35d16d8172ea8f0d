/*
 * Handles the result of loading an app-open ad for one adType and placement. A failed load hands
 * off to the owner's showInterstitial. A successful load closes the owner's progress dialog,
 * stores the ad on the owner and gives it a FullScreenCallback of type 1, so dismissal and show
 * errors come back through this object.
 */
package com.app.utils;

import android.app.Activity;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenShowCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final int adType;
    public final AdHelper2 owner;
    public final String placement;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.showInterstitial(this.adType, this.placement);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AdHelper2 adHelper2 = this.owner;
        if (adHelper2.progressDialog.isShowing()) {
            adHelper2.progressDialog.dismiss();
        }
        adHelper2.appOpenAd = appOpenAd;
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
        // The ad is shown only while MyApplication.isInForeground is set. Otherwise the listener
        // gets onAdFinished right away and the loaded ad stays in appOpenAd without being shown.
        if (MyApplication.isInForeground) {
            adHelper2.appOpenAd.show((Activity) adHelper2.context);
        } else {
            adHelper2.listener.onAdFinished(this.adType, this.placement);
        }
    }

    public AppOpenShowCallback(AdHelper2 owner, int adType, String placement) {
        this.owner = owner;
        this.adType = adType;
        this.placement = placement;
    }
}
