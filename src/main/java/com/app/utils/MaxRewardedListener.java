/*
 * Drives a MAX rewarded ad for AdHelper2. When the load finishes, it closes the owner's loading
 * dialog and shows the ad if it is ready. It sets AppConfig.userRewarded when the reward is
 * granted. It calls onAdFinished when loading fails, display fails or the ad is hidden.
 * ShowAdClickListener clears userRewarded before each attempt, so the flag covers only the current
 * ad.
 */
package com.app.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final AdHelper2 owner;
    public final MaxRewardedAd rewardedAd;
    public final int requestId;
    public final String placement;

    public MaxRewardedListener(AdHelper2 owner, MaxRewardedAd maxRewardedAd, int requestId, String placement) {
        this.owner = owner;
        this.rewardedAd = maxRewardedAd;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        if (this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
        this.owner.listener.onAdFinished(this.requestId, this.placement);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
        // If the ad isn't ready, nothing is shown and this method sends no onAdFinished.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // The dialog isn't touched here, because onAdLoaded already closed it.
        this.owner.listener.onAdFinished(this.requestId, this.placement);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.owner.listener.onAdFinished(this.requestId, this.placement);
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        AppConfig.userRewarded = true;
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {

    }
}
