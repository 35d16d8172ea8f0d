/*
 * Loads the GIF for one pager page. On the worker thread it fetches the item's image with Picasso
 * only to measure its width-to-height ratio. Back on the main thread it sizes the image view from
 * that ratio and the screen orientation, then has Glide load the same URL into the view, with a
 * LoadingViewCallback listener attached.
 */
package app.gallery.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import model.GifItem;

public final class ImageLoadTask extends android.os.AsyncTask<String, Integer, String> {
    public final ImageView imageView;
    public final GifPagerAdapter adapter;
    public final ProgressBar progressBar;
    /**
     * Stays 0 if the fetch fails, and the layout rule then treats the image as narrow.
     */
    public float aspectRatio;

    public ImageLoadTask(GifPagerAdapter gifPagerAdapter, ImageView imageView, ProgressBar progressBar) {
        this.adapter = gifPagerAdapter;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public final String doInBackground(String[] strArr) {
        try {
            Picasso loader = Picasso.get();
            // Spaces become %20 so the stored image address works as a URL.
            Bitmap bitmap = loader.load(((GifItem) AppConfig.gifItems.get(Integer.parseInt(strArr[0]))).image.replace(" ", "%20")).get();
            this.aspectRatio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
            return strArr[0];
        } catch (IOException e) {
            e.printStackTrace();
            return strArr[0];
        }
    }

    public final void onPostExecute(String str) {
        RelativeLayout.LayoutParams layoutParams;
        GIFsDetailsActivity detailsActivity = this.adapter.activity;
        // In landscape, a ratio of at least 0.6 wraps the width and fills the height, and a
        // narrower image fills the width; in portrait the choice flips, so a ratio of 1.5 gives
        // full width and wrapped height.
        if (detailsActivity.adHelper.isLandscape()) {
            if (aspectRatio >= 0.6f) {
                layoutParams = new RelativeLayout.LayoutParams(-2, -1);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            }
        } else if (aspectRatio >= 0.6f) {
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(-2, -1);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageView.setLayoutParams(layoutParams);
        Uri uri = Uri.parse(((GifItem) AppConfig.gifItems.get(Integer.parseInt(str))).image.replace(" ", "%20"));

        // DiskCacheStrategy.DATA caches the downloaded source data rather than transformed
        // results.
        RequestBuilder<Drawable> mRequest = Glide.with(imageView.getContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.DATA);
        mRequest.listener(new LoadingViewCallback(this, 1)).into(this.imageView);
        super.onPostExecute(str);
    }
}
