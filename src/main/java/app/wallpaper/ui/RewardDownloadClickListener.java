/*
 * Starts the wallpaper download on click once storage permission is granted. If the current item
 * has lockState 1 and is not yet unlocked, the click opens the reward dialog for the current
 * position instead. Without permission the click does nothing here.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

public final class RewardDownloadClickListener implements View.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    @Override
    public void onClick(View view) {
        if (activity.checkStoragePermission()) {
            if (activity.lockState != 1 || activity.isUnlocked) {
                activity.startDownload();
            } else {
                activity.helper.showVipRewardDialog(activity.position, "reward");
            }
        }
    }
    public RewardDownloadClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity=wallpaper4KDetailsActivity;
    }
}
