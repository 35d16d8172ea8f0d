package app.gallery;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Listener to handle when image is ready and loaded
 */
public final class ImageLoadListener implements loading.LoadListener {

    public final WallViewHolder2 holder;

    public ImageLoadListener(WallViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, targets.ImageTarget target, sources.LoadSource source, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        holder.image.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Returning false lets the loader go on and set the resource into the target itself.
        return false;
    }

    @Override
    public final void onResourceCleared(engine.ImageResource resource) {

    }
}
