/*
 * Receives a file downloaded by a Glide request and, depending on kind, reads its bytes and saves
 * them. Kind 0 saves and shares them, kind 1 saves them as an image, and every other kind saves
 * them as a GIF to the gallery. The name passed to the save step comes from the fileName given at
 * construction, not from the downloaded file. onResourceReady always returns true, so Glide treats
 * the result as handled and does not hand it on to the target. onLoadFailed returns false, so a
 * failure goes on to the target.
 */
package app.wallpaper.ui;

import android.os.Handler;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.utils.AdHelper2;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FileReadCallback implements RequestListener<File> {
    public final int kind;
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public final void handleFile(File file) {
        switch (kind){
            case 0:
        try {
            // An IOException from reading or saving is printed and nothing is shown to the user.
            Wallpaper4KDetailsActivity.saveAndShareImage(activity,AdHelper2.readFileBytes(file),AdHelper2.fileNameFromPath(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return;
    case 1:
        try {
            Wallpaper4KDetailsActivity.saveImage(activity, AdHelper2.readFileBytes(file),AdHelper2.fileNameFromPath(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The toast is posted on the main looper one second later, even when the save threw.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.helper.showToast("Download Wallpaper Successfully"), 1000);

        return;
    default:
        try {
            byte[] gifBytes = AdHelper2.readFileBytes(file);
            String gifFileName = AdHelper2.fileNameFromPath(fileName);
            AdHelper2.saveGifToGallery(activity, gifBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return;
        }

    }

    @Override
    public final boolean onResourceReady(File obj, Object obj2, Target<File> imageTarget, DataSource dataSource, boolean z) {
        switch (kind) {
            case 0:
                handleFile((File) obj);
                return true;
            case 1:
                handleFile((File) obj);
                return true;
            default:
                handleFile((File) obj);
                return true;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Arguments are the activity, the name, then the kind. The kind is fixed for the life of the
     * callback.
     */
    public FileReadCallback(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, String str, int i) {
        this.kind = i;
        this.activity=wallpaper4KDetailsActivity;
        this.fileName=str;
    }
}
