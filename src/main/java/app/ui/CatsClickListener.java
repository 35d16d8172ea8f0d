/*
 * A tap asks the home fragment's rewardHelper to show an ad with progress for the "cats" type, at
 * position 0.
 */
package app.ui;

import android.view.View;

public final class CatsClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public CatsClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rewardHelper.showAdWithProgress(0, "cats", true, true, true);
    }
}
