/*
 * Submits the user's star rating for the wallpaper shown in the details pager. A zero rating, or
 * no network, shows a snackbar with the matching string resource instead. Otherwise it builds a
 * rate URL from the configured base URL and rate query, the current item's id, the device's
 * Android ID and the rating. The URL runs on a new BackgroundTask that is stored in the activity's
 * downloadTask, and the task's callback receives both the activity and the ProgressDialog.
 */
package app.gallery.view;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AdHelper2;
import com.google.android.gms.internal.measurement.m3_2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import model.WallpaperItem;
import app.task.BackgroundTask;

public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final WallPaperDetailsActivity activity;

    public RatingSubmitListener(WallPaperDetailsActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        // A rating of 0 means no star was chosen, so nothing is sent.
        if ((double) this.ratingBar.getRating() != 0.0) {
            if (this.activity.appUtils.isNetworkAvailable()) {
                // The rating is sent as float text, so 3.5 becomes "3.5" and 4 becomes "4.0".
                String rating = String.valueOf(this.ratingBar.getRating());
                ProgressDialog dialog = new ProgressDialog(this.activity);
                dialog.setMessage("Rating...");
                WallPaperDetailsActivity details = this.activity;
                m3_2 callback = new m3_2(2, this.activity, dialog);
                details.downloadTask = new BackgroundTask(callback);
                details = this.activity;
                String deviceId = Settings.Secure.getString(details.getContentResolver(), "android_id");
                WallPaperDetailsActivity target = this.activity;
                // The id is looked up by the pager's current item, so AppConfig.wallpaperList must
                // hold the same items in the same order as the pager.
                target.downloadTask.execute(new String[]{com.app.utils.AppConfig.primaryBaseUrl + com.app.utils.AppConfig.wallpaperRateQuery + ((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(this.activity.viewPager.getCurrentItem())).id + "&device_id=" + deviceId + "&rate=" + rating});
            } else {
                AdHelper2 helper = this.activity.appUtils;
                helper.getClass();
                helper = this.activity.appUtils;
                CoordinatorLayout rootLayout = this.activity.rootLayout;
                Resources resources = this.activity.getResources();
                String message = resources.getString(R.string.internet_not_connected);
                AdHelper2.showSnackbar(rootLayout, message);
            }
        } else {
            AdHelper2 helper = this.activity.appUtils;
            helper.getClass();
            helper = this.activity.appUtils;
            CoordinatorLayout rootLayout = this.activity.rootLayout;
            Resources resources = this.activity.getResources();
            String message = resources.getString(R.string.enter_rating);
            AdHelper2.showSnackbar(rootLayout, message);
        }

    }
}
