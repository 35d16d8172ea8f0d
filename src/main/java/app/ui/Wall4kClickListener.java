/*
 * A tap asks owner.rewardHelper to show an ad with progress for the "4kwall" type at position 0,
 * with the last flag taken from AppConfig.showAds.
 */
package app.ui;

import android.view.View;

import com.app.utils.AppConfig;

public final class Wall4kClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public Wall4kClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rewardHelper.showAdWithProgress(0, "4kwall", true, true, AppConfig.showAds);
    }
}
