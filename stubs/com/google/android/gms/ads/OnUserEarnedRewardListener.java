// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener; never called, as no rewarded ad fills.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
