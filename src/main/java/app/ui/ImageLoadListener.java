package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the today progress indicator when an image load finishes or fails. A non-zero mode also
 * clears the GIF background once the image is ready.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final int mode;
    public final HomeFragment owner;

    public ImageLoadListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                return hideProgress();
            }
            default: {
                return hideProgress();
            }
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                owner.todayProgress.setVisibility(View.GONE);
                break;
            default:
                owner.todayProgress.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    public boolean hideProgress() {
        switch (mode) {
            case 0:
                owner.todayProgress.setVisibility(View.GONE);
                break;
            default:
                owner.todayProgress.setVisibility(View.GONE);
                owner.todayGif.setBackground(null);
        }
        // Returning false lets the image request put the image into its target as usual.
        return false;
    }
}
