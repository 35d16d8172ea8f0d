/*
 * Full-screen callback for the AdMob ads held in AppConfig: mode 0 serves the rewarded ad and any
 * other mode the interstitial. On dismissal the used ad is cleared, a new one is preloaded and the
 * owner's listener is told the slot finished. When the ad fails to show, the rewarded path falls
 * back to a MAX rewarded ad if it is enabled, and the interstitial path loads a new interstitial
 * at once.
 */
package com.app.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final AdHelper2 owner;
    public final int slotIndex;
    public final String placement;

    public FullScreenAdCallback(AdHelper2 owner, int slotIndex, String placement, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.slotIndex = slotIndex;
        this.placement = placement;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        int slotIndex = this.slotIndex;
        String placement = this.placement;
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // Clearing the static reference means ShowAdClickListener's non-null check won't
                // pick up the used ad again.
                AppConfig.rewardedAd = null;
                owner.preloadRewardedAd();
                owner.listener.onAdFinished(slotIndex, placement);
                return;
            default:
                AppConfig.interstitialAd = null;
                owner.preloadInterstitialAd();
                owner.listener.onAdFinished(slotIndex, placement);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int mode = this.mode;
        int slotIndex = this.slotIndex;
        String placement = this.placement;
        switch (mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AppConfig.rewardedAd = null;
                owner.preloadRewardedAd();
                if (AppConfig.maxRewardedEnabled) {
                    owner.loadMaxRewardedAd(slotIndex, placement);
                } else {
                    // Without MAX, the caller is told the slot finished even though no ad played.
                    owner.listener.onAdFinished(slotIndex, placement);
                }
                return;
            default:
                AppConfig.interstitialAd = null;
                owner.preloadInterstitialAd();
                // onAdFinished is not called here; completion is left to InterstitialShowCallback,
                // which receives the slot and placement.
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = AppConfig.interAdUnit;
                InterstitialShowCallback listener = new InterstitialShowCallback(owner, slotIndex, placement);
                InterstitialAd.load(owner.context, adUnitId, request, listener);
                return;
        }
    }
}
