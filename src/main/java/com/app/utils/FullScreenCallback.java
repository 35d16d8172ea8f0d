/*
 * Reports the end of a shown full-screen ad to the AdHelper2 that requested it, reaching owner,
 * adType and placement through the stored load callback. callbackType picks the cast: 0 treats
 * callback as an InterstitialShowCallback, and any other value treats it as an
 * AppOpenShowCallback, so a mismatched pair throws ClassCastException. The interstitial paths also
 * preload the next interstitial when AppConfig.bannerEnabled is false. The app-open paths only
 * notify the listener or fall back to an interstitial.
 */
package com.app.utils;

import com.adcolony.sdk.AdColony;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: callback is an InterstitialShowCallback, otherwise an AppOpenShowCallback
    public final int callbackType;
    public final AdLoadCallback callback;

    public FullScreenCallback(AdLoadCallback adLoadCallback, int callbackType) {
        this.callbackType = callbackType;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.callbackType;
        AdLoadCallback adLoadCallback = this.callback;
        switch (i) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // The preload is issued before the listener is notified, so it is already
                // requested when the caller continues.
                if (!AppConfig.bannerEnabled) {
                    ((InterstitialShowCallback) adLoadCallback).owner.preloadInterstitialAd();
                }
                InterstitialShowCallback showCallback = (InterstitialShowCallback) adLoadCallback;
                // Every dismissal ends with onAdFinished, passing the same adType and placement, so
                // the caller can move on.
                showCallback.owner.listener.onAdFinished(showCallback.adType, showCallback.placement);
                break;
            default:
                super.onAdDismissedFullScreenContent();
                // App-open dismissal does no preloading and only reports onAdFinished with the
                // app-open callback's own adType and placement.
                AppOpenShowCallback appOpenShowCallback = (AppOpenShowCallback) adLoadCallback;
                appOpenShowCallback.owner.listener.onAdFinished(appOpenShowCallback.adType, appOpenShowCallback.placement);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.callbackType;
        AdLoadCallback adLoadCallback = this.callback;
        switch (i) {
            case 0:
                // In both branches super runs first, and only then does the fallback chosen below
                // begin.
                super.onAdFailedToShowFullScreenContent(adError);
                if (!AppConfig.bannerEnabled) {
                    ((InterstitialShowCallback) adLoadCallback).owner.preloadInterstitialAd();
                }
                // When showing fails, the fallback is: if not alternateInterstitialEnabled, report the ad as closed. If
                // alternateInterstitialEnabled and adNetworkType is 0, try the MAX interstitial. Otherwise request an
                // AdColony interstitial under adColonyInterstitialZoneId.
                if (!AppConfig.alternateInterstitialEnabled) {
                    InterstitialShowCallback showCallback = (InterstitialShowCallback) adLoadCallback;
                    showCallback.owner.listener.onAdFinished(showCallback.adType, showCallback.placement);
                    break;
                } else if (AppConfig.adNetworkType == 0) {
                    InterstitialShowCallback showCallback = (InterstitialShowCallback) adLoadCallback;
                    showCallback.owner.showMaxInterstitial(showCallback.adType, showCallback.placement);
                    break;
                } else {
                    InterstitialShowCallback showCallback = (InterstitialShowCallback) adLoadCallback;
                    AdHelper2 adHelper2 = showCallback.owner;
                    // A new ColonyInterstitialListener carries adHelper2, adType and placement, so
                    // the AdColony result can report for the same request that failed here.
                    AdColony.requestInterstitial(AppConfig.adColonyInterstitialZoneId, new ColonyInterstitialListener(adHelper2, showCallback.adType, showCallback.placement));
                    break;
                }
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                AppOpenShowCallback appOpenShowCallback = (AppOpenShowCallback) adLoadCallback;
                // An app-open ad that cannot be shown falls back to an interstitial for the same
                // adType and placement instead of reporting onAdFinished.
                appOpenShowCallback.owner.showInterstitial(appOpenShowCallback.adType, appOpenShowCallback.placement);
                break;
        }
    }
}
