/*
 * Glide listener for a downloaded file, where the kind picks what happens next. Kind 0 saves the
 * GIF bytes to the gallery, kind 1 saves and shares them under a file name taken from the path,
 * and any other kind only hides a progress bar. Kinds 0 and 1 need owner to be a
 * GIFsDetailsActivity and path a String, and the other kinds need path to be a ProgressBar,
 * because the casts fail otherwise.
 */
package app.gallery.view;

import android.view.View;
import android.widget.ProgressBar;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AdHelper2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

public final class ImageLoadCallback implements RequestListener<File> {
    public final int kind;
    public final Object owner;
    public final Object path;

    public ImageLoadCallback(int kind, Object owner, Object path) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    /**
     * Reads the whole file into memory before passing it on; an IOException while reading or
     * saving is printed and otherwise ignored.
     */
    public void handleFile(File file) {
        int kind = this.kind;
        Object path = this.path;
        Object owner = this.owner;
        GIFsDetailsActivity gifActivity;
        switch (kind) {
            case 0:
                try {
                    gifActivity = (GIFsDetailsActivity) owner;
                    byte[] bytes = AdHelper2.readFileBytes(file);
                    AdHelper2.fileNameFromPath((String) path);
                    AdHelper2.saveGifToGallery(gifActivity, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    gifActivity = (GIFsDetailsActivity) owner;
                    byte[] bytes = AdHelper2.readFileBytes(file);
                    String fileName = AdHelper2.fileNameFromPath((String) path);
                    GIFsDetailsActivity.saveAndShareImage(gifActivity, bytes, fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        int kind = this.kind;
        boolean handled;
        switch (kind) {
            case 0:
                // Returning true tells Glide the resource was handled, so Glide does not also
                // deliver it to the target.
                this.handleFile((File) resource);
                handled = true;
                break;
            case 1:
                this.handleFile((File) resource);
                handled = true;
                break;
            default:
                // Returning false lets Glide pass the file to the target as usual once the
                // progress bar is hidden.
                handled = false;
                ProgressBar progressBar = (ProgressBar) this.path;
                progressBar.setVisibility(View.GONE);
        }

        return handled;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Failures are not consumed, so Glide continues with its normal error handling.
        return false;
    }
}
