/*
 * Keeps AppConfig.rewardedAd in step with the latest load result: a loaded RewardedAd replaces it
 * and a failed load sets it to null, so code that reads it must check for null.
 */
package com.app.utils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppConfig.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AppConfig.rewardedAd = rewardedAd;
    }

    public RewardedLoadCallback(AdHelper2 adHelper) {
    }
}
