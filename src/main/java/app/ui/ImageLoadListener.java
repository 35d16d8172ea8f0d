package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.engine.ImageResource;
import app.load.LoadSource;
import app.request.ImageRequestListener;
import app.target.LoadTarget;

/**
 * Hides the today progress indicator when an image load finishes or fails. A non-zero mode also
 * clears the GIF background on failure.
 */
public final class ImageLoadListener implements ImageRequestListener {

    public final int mode;
    public final HomeFragment owner;

    public ImageLoadListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(Object resource, Object model, LoadTarget target, LoadSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                return hideProgress();
            }
            default: {
                Drawable drawable = (Drawable) resource;
                return hideProgress();
            }
        }
    }

    @Override
    public void onLoadDone(ImageResource dataSource) {
        switch (mode) {
            case 0:
                owner.todayProgress.setVisibility(View.GONE);
                break;
            default:
                owner.todayProgress.setVisibility(View.GONE);
                break;
        }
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
        // Returning false lets the image request go on with its normal failure handling.
        return false;
    }
}
