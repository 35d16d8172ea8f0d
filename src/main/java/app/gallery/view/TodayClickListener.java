/*
 * On click, and only when todayEnabled is set, shows an ad tagged "today" at position 0, which
 * TopMainCallback.onAdFinished turns into the details screen.
 */
package app.gallery.view;

import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;

public final class TodayClickListener implements View.OnClickListener {
    public final Activity_TopMain activity;

    @Override
    public void onClick(View view) {
        if (this.activity.todayEnabled) {
            this.activity.appHelper.showAdWithProgress(0, "today", true, true, false);
        }
    }

    public TodayClickListener(Activity_TopMain activity) {
        this.activity = activity;
    }
}
