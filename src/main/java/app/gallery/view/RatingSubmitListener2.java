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

/**
 * Submits the current rating for the GIF on screen, but only when a rating is set and the network
 * is up.
 */
public final class RatingSubmitListener2 implements View.OnClickListener {
    public final GIFsDetailsActivity activity;
    public final RatingBar ratingBar;

    public RatingSubmitListener2(GIFsDetailsActivity gifsDetailsActivity, RatingBar ratingBar) {
        this.activity = gifsDetailsActivity;
        this.ratingBar = ratingBar;
    }

    public void onClick(View view) {
        RatingBar ratingBar2 = this.ratingBar;
        GIFsDetailsActivity detailsActivity = this.activity;
        // A rating of zero counts as no rating and is rejected with a prompt.
        if (ratingBar2.getRating() == 0.0f) {
            detailsActivity.adHelper.showSnackbar(detailsActivity.bgLayout, detailsActivity.getResources().getString(R.string.enter_rating));
        } else if (detailsActivity.adHelper.isNetworkAvailable()) {
            String valueOf = String.valueOf(ratingBar2.getRating());
            ProgressDialog progressDialog = new ProgressDialog(detailsActivity);
            progressDialog.setMessage("Rating...");
            detailsActivity.backgroundTask = new BackgroundTask(new m3_2(1, detailsActivity, progressDialog));
            // The device id goes with the rating, so the server can tell raters apart.
            String string = Settings.Secure.getString(detailsActivity.getContentResolver(), "android_id");
            detailsActivity.backgroundTask.execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.gifRateQuery + ((GifItem) AppConfig.gifItems.get(detailsActivity.vpWallpaper.getCurrentItem())).id + "&device_id=" + string + "&rate=" + valueOf});
        } else {
            detailsActivity.adHelper.showSnackbar(detailsActivity.bgLayout, detailsActivity.getResources().getString(R.string.internet_not_connected));
        }
    }
}
