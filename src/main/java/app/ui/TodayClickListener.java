/*
 * A tap asks owner.rewardHelper to show an ad with progress for "today" at position 0, with the
 * last two flags false.
 */
package app.ui;

import android.view.View;

public final class TodayClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public TodayClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rewardHelper.showAdWithProgress(0, "today", true, false, false);
    }
}
