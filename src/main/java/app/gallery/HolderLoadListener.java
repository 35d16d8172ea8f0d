package app.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's result listener for a 4K cell; returning false lets Glide put the image (or the
 * placeholder) into the cell itself.
 */
public final class HolderLoadListener implements RequestListener<Drawable> {

    public final ImageViewHolder holder;

    public HolderLoadListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The holder is kept but not used. Both callbacks return false, so Glide itself sets the image
     * or the error placeholder.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
