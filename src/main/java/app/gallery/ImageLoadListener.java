/*
 * A Glide listener for a GifViewHolder: once the drawable is ready, it paints the holder's image
 * background white.
 */
package app.gallery;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener to handle when image is ready and loaded
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final GifViewHolder holder;

    public ImageLoadListener(GifViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        holder.image.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Returning false from either callback lets Glide go on to set the resource or the error
        // drawable on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves the background unchanged.
        return false;
    }
}
