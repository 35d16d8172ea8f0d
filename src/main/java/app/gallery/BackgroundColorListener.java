/*
 * Glide listener for a HomeViewHolder image that paints the image's background white once a
 * drawable is ready and leaves load failures to Glide's own handling.
 */
package app.gallery;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BackgroundColorListener implements RequestListener<Drawable> {
    public final HomeViewHolder holder;

    public BackgroundColorListener(HomeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.image.setBackgroundColor(Color.WHITE);
        // Returning false lets Glide still put the drawable into the target; true would leave the
        // target unchanged.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False keeps Glide's normal failure handling, so any error or placeholder drawable set on
        // the request still shows.
        return false;
    }
}
