/*
 * Handles the rating dialog's submit button on the GIF details screen. A zero rating or a missing
 * network only shows a snackbar. Otherwise it builds a rating request for the GIF on the pager's
 * current page and runs it in a BackgroundTask kept on the activity, with the progress dialog
 * handed to that task's constructor argument.
 */
package app.gallery.view;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import app.task.BackgroundTask;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.google.android.gms.internal.measurement.m3_2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import model.GifItem;

public final class GifRatingSubmitListener implements View.OnClickListener {
    public final GIFsDetailsActivity activity;
    public final RatingBar ratingBar;

    public GifRatingSubmitListener(GIFsDetailsActivity gifsDetailsActivity, RatingBar ratingBar) {
        this.activity = gifsDetailsActivity;
        this.ratingBar = ratingBar;
    }

    public void onClick(View view) {
        GIFsDetailsActivity detailsActivity = this.activity;
        // A bar left at zero stars counts as no rating entered.
        if (ratingBar.getRating() == 0.0f) {
            detailsActivity.adHelper.showSnackbar(detailsActivity.bgLayout, detailsActivity.getResources().getString(R.string.enter_rating));
        } else if (detailsActivity.adHelper.isNetworkAvailable()) {
            String rating = String.valueOf(ratingBar.getRating());
            ProgressDialog progressDialog = new ProgressDialog(detailsActivity);
            progressDialog.setMessage("Rating...");
            detailsActivity.backgroundTask = new BackgroundTask(new m3_2(1, detailsActivity, progressDialog));
            // The device's ANDROID_ID identifies the rater in the request.
            String deviceId = Settings.Secure.getString(detailsActivity.getContentResolver(), "android_id");
            // The GIF id comes from gifItems at the pager's current index, so the list and the
            // pager must stay in step; the rating goes out as a float string such as 3.5.
            detailsActivity.backgroundTask.execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.gifRateQuery + ((GifItem) AppConfig.gifItems.get(detailsActivity.vpWallpaper.getCurrentItem())).id + "&device_id=" + deviceId + "&rate=" + rating});
        } else {
            detailsActivity.adHelper.showSnackbar(detailsActivity.bgLayout, detailsActivity.getResources().getString(R.string.internet_not_connected));
        }
    }
}
