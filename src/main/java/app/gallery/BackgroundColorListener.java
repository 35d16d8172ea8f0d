package app.gallery;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import engine.ImageResource;
import request.ImageLoadListener;
import source.DataSource;
import target.LoadTarget;

/**
 * Once a load succeeds, sets a white background on the image. Returning false lets the normal
 * display go ahead.
 */
public final class BackgroundColorListener implements ImageLoadListener {
    public final HomeViewHolder holder;

    public BackgroundColorListener(HomeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, LoadTarget target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        String str = "#FFFFFF";
        holder.image.setBackgroundColor(Color.parseColor(str));
        return false;
    }

    @Override
    public final void onLoadCleared(ImageResource imageResource) {
    }
}
