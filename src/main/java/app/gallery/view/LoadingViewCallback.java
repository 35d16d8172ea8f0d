/*
 * Glide listener that hides a loading indicator once an image request ends, with the owner chosen
 * by kind: kind 0 means Activity_TopMain and any other kind means ImageLoadTask. On success, kind
 * 0 also clears the background view's background, while a failure only hides the progress bar.
 * Each callback returns false, so Glide still applies its default handling of the result to the
 * target.
 */
package app.gallery.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LoadingViewCallback implements RequestListener<Drawable> {
    /**
     * 0 selects the Activity_TopMain branch; any other value casts target to ImageLoadTask.
     */
    public final int kind;
    public final Object target;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> imageTarget, DataSource dataSource, boolean firstResource) {
        switch (kind) {
            case 0:
                hideLoadingView();
                return false;
            default:
                hideLoadingView();
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> imageTarget, boolean isFirstResource) {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                ((Activity_TopMain) obj).progressBar.setVisibility(View.GONE);
                return false;
            default:
                ((ImageLoadTask) obj).progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    public final boolean hideLoadingView() {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                Activity_TopMain activity_TopMain = (Activity_TopMain) obj;
                activity_TopMain.progressBar.setVisibility(View.GONE);
                // Only the success path clears this background; onLoadFailed leaves it in place.
                activity_TopMain.backgroundView.setBackground(null);
                return false;
            default:
                ((ImageLoadTask) obj).progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    public LoadingViewCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
