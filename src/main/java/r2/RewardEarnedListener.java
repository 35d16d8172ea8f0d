package r2;

import com.app.utils.AppConfig;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Marks that the user watched an AdMob rewarded ad to its reward.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    @Override
    public void onUserEarnedReward() {
        // Only sets the flag; whatever reads userRewarded decides what the reward unlocks.
        AppConfig.userRewarded = true;
    }
}
