/*
 * Routes many unrelated callbacks through one class: each instance holds a kind number and a
 * target object, and most methods switch on kind or cast target to the type that role needs. Roles
 * here include splash and ad-completion handlers for the app's activities, Glide helpers (data-URL
 * decoding, stream-to-file encoding with pooled buffers, a pool of SHA-256 digests, model loader
 * factories), forwarding of Play services connection callbacks, and a Task continuation that
 * retries app set ID lookups. The constructors fix the pairing: the int-only one builds its own
 * target, and the others take it from the caller. A kind paired with the wrong target fails with
 * ClassCastException at the first cast.
 */
package library.version;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import appset.AppSetIdFetcher;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.pool.FactoryPools;

import listeners.ActionListener;
import handler.CompletionCallback;
import listeners.BooleanCallback;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import errors.ApiFailure;

import app.gallery.view.GifExitClickListener;
import app.gallery.view.MainExitClickListener;
import app.gallery.view.TopMainExitClickListener;
import app.gallery.view.SplashCallback;

import model.FourKItem;
import model.HistoryEntry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import status.ConnectionStatus;

/**
 * One object type can be passed wherever any of these callbacks is wanted, but a method is only
 * usable on an instance whose kind and target match that method's casts.
 */
public final class ActivityCallback implements ActionListener, BooleanCallback, CompletionCallback, FactoryPools.Factory,
        ModelLoaderFactory, Encoder, com.google.android.gms.common.internal.d_2, j_2,
        com.google.android.gms.common.internal.b, com.google.android.gms.common.internal.c_2, Continuation {

    public static volatile ActivityCallback instance;
    /**
     * Role-specific object whose type depends on kind: an activity, a listener, a Set, a pool,
     * another ActivityCallback or a Play services object.
     */
    public final Object target;
    /**
     * Selects the branch in the switch-based methods; a kind not listed in a switch falls to its
     * default case.
     */
    public final int kind;

    /**
     * The target is stored as given, so the caller must pair it with the kind whose methods will
     * cast it.
     */
    public ActivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Accepts only strings that start with "data:image" and carry ";base64" right before the first
     * comma, then Base64-decodes everything after that comma, with flag 0, into an in-memory
     * stream. Example: for "data:image/png;base64,<payload>" the prefix "data:image/png;base64"
     * passes and only <payload> is decoded. Every other form throws IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of ','; only the first comma splits header from payload.
        int indexOf = dataUrl.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        } else if (dataUrl.substring(0, indexOf).endsWith(";base64")) {
            return new ByteArrayInputStream(Base64.decode(dataUrl.substring(indexOf + 1), 0));
        } else {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
    }

    /**
     * The target must be a SplashCallback. The "end" mark closes the "s2" span that onStart opens
     * for kind 9; true goes on to the update check, and false shows the server-failure dialog.
     */
    @Override
    public final void onResult(Boolean result) {
        SplashActivity splashActivity = ((SplashCallback) this.target).activity;
        AdHelper2.trackTiming("end", "s2");
        if (result.booleanValue()) {
            SplashActivity.checkForUpdate(splashActivity);
        } else {
            splashActivity.appHelper.showAlertDialog("Hi Dear,", splashActivity.getString(R.string.failed_server_msg), true);
        }
    }

    /**
     * For detail screens (kinds 2, 6, 10), "back" runs the activity's normal back behavior, and
     * "reward" unlocks or records the item only while AppConfig.interstitialEnabled is true. Kind
     * 4 forwards two codes to GIFActivity's static handler. Other codes and kinds are ignored, and
     * id is never read.
     */
    @Override
    public final void onAdFinished(int id, String code) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                if (!code.equals("reward")) {
                    if (code.equals("back")) {
                        Wallpaper4KDetailsActivity.callSuperBackPressed((Wallpaper4KDetailsActivity) target);
                        return;
                    }
                    return;
                } else if (AppConfig.interstitialEnabled) {
                    Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = (Wallpaper4KDetailsActivity) target;
                    // position must be a valid index into the shared fourKItems list.
                    if (wallpaper4KDetailsActivity.imageType.equals("photo")) {
                        ((FourKItem) AppConfig.fourKItems.get(wallpaper4KDetailsActivity.position)).unlocked = true;
                    } else {
                        ((FourKItem) AppConfig.fourKItems.get(wallpaper4KDetailsActivity.position)).unlocked = true;
                    }
                    // Buttons are refreshed from the now-unlocked item before the download starts.
                    wallpaper4KDetailsActivity.updateButtons();
                    wallpaper4KDetailsActivity.startDownload();
                    return;
                } else {
                    return;
                }
            case 4:
                if (!code.equals("search_gif")) {
                    if (code.equals("favorite")) {
                        GIFActivity.actionHandler.handle("favorite");
                        return;
                    }
                    return;
                }
                GIFActivity.actionHandler.handle("search_gif");
                return;
            case 6:
                if (!code.equals("reward")) {
                    if (code.equals("back")) {
                        GIFsDetailsActivity.callSuperBackPressed((GIFsDetailsActivity) target);
                        return;
                    }
                    return;
                } else if (AppConfig.interstitialEnabled) {
                    GIFsDetailsActivity gifsDetailsActivity = (GIFsDetailsActivity) target;
                    // Each reward adds a new HistoryEntry built from this screen's id and url,
                    // then reveals its action items.
                    AppConfig.recentItems.add(new HistoryEntry(gifsDetailsActivity.id, gifsDetailsActivity.url));
                    gifsDetailsActivity.setActionItemsVisible(true);
                    return;
                } else {
                    return;
                }
            case 10:
                if (!code.equals("reward")) {
                    if (code.equals("back")) {
                        WallPaperDetailsActivity.callSuperBackPressed((WallPaperDetailsActivity) target);
                        return;
                    }
                    return;
                } else if (AppConfig.interstitialEnabled) {
                    WallPaperDetailsActivity wallPaperDetailsActivity = (WallPaperDetailsActivity) target;
                    // Same as kind 6, but the entry uses the wallpaper's id and name.
                    AppConfig.recentItems.add(new HistoryEntry(wallPaperDetailsActivity.wallpaperId, wallPaperDetailsActivity.wallpaperName));
                    wallPaperDetailsActivity.setActionsVisible(true);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Status code 0 asks the target for its remote service with a null first argument and the
     * target's own scopes. Any other code goes to s on the object returned by zzc, and is dropped
     * when that object is null.
     */
    @Override
    public final void c(ConnectionStatus status) {
        if (status.statusCode == 0) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) this.target;
            client.getRemoteService(null, client.getScopes());
        } else if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
            com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target).s(status);
        }
    }

    /**
     * Supplies fresh digests for the pool built by the no-argument constructor. Every Java
     * platform must provide SHA-256, so the wrapper only satisfies the checked signature.
     */
    @Override
    public final Object create() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Finishes the activity, then ends the whole process. The returns after System.exit are never
     * reached. Kinds other than 3 and 5 expect a MainExitClickListener target.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 3:
                ((TopMainExitClickListener) this.target).activity.finish();
                System.exit(0);
                return;
            case 5:
                ((GifExitClickListener) this.target).activity.finish();
                System.exit(0);
                return;
            default:
                ((MainExitClickListener) this.target).activity.finish();
                System.exit(0);
                return;
        }
    }

    /**
     * The target must be a Set, which the int-only constructor creates for kinds other than 18 and
     * 21. The lock is the set itself, so writers must lock the same object. The result is a
     * read-only view, not a copy, so later changes to the set show through it.
     */
    public final Set getSnapshot() {
        Set unmodifiableSet;
        synchronized (this.target) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Kind 9 shows a toast on the splash activity and opens the "s2" span that onResult closes.
     * Activity kinds query multi-window mode only on API 24 and later, where that method exists.
     * Kind 2 does nothing, and unlisted kinds expect a WallpaperActivity target.
     */
    @Override
    public final void onStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((Activity4KWallpaper) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
            case 2:
                return;
            case 4:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((GIFActivity) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
            case 6:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((GIFsDetailsActivity) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
            case 7:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((MainActivity) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
            case 9:
                SplashActivity splashActivity = ((SplashCallback) target).activity;
                splashActivity.appHelper.showToast("...");
                AdHelper2.trackTiming("start", "s2");
                return;
            case 10:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((WallPaperDetailsActivity) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
            default:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((WallpaperActivity) target).isInMultiWindowMode();
                    int counter = AppConfig.counter;
                    return;
                }
                return;
        }
    }

    /**
     * A successful or canceled task passes through unchanged. For an ApiFailure, codes 43001,
     * 43002, 43003 and 17 start a new getAppSetIdInfo call on the fetcher's client, whose task
     * replaces the failed one. Codes 43000 and 15 become a new failed task with a readable
     * message. Any other code, and any other exception type, return the original failed task.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiFailure) {
            int statusCode = ((ApiFailure) exception).status.statusCode;
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return fetcher.client.getAppSetIdInfo();
            }
            if (statusCode == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 15) {
                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            return task;
        }
        return task;
    }

    /**
     * Kinds 22 and 23 append "{fragment=", the target's own toString and "}"; every other kind
     * keeps Object's form.
     */
    @Override
    public final String toString() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 22:
                return super.toString() + "{fragment=" + target + "}";
            case 23:
                return super.toString() + "{fragment=" + target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 19. Its target is a pool of the SHA-256 digests that create() supplies.
     */
    public ActivityCallback() {
        this.kind = 19;
        // The pool keeps up to 10 digests, and this same instance's create() makes new ones when
        // none is free.
        this.target = FactoryPools.threadSafe(10, this);
    }

    /**
     * The target must be an ArrayPool. Copies the stream into file through one pooled 64 KiB
     * buffer until read returns -1. Returns true only if every write and the close succeed; an
     * IOException is logged at debug level when that level is enabled, and the method returns
     * false. The input stream is left open.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream stream = (InputStream) data;
        ArrayPool bufferPool = (ArrayPool) this.target;
        byte[] buffer = bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the path where read or write threw before the close inside the try
            // block.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // already closed or failed; nothing more to do
                }
            }
            // The buffer goes back to the pool on every path, so it must not be touched after this
            // point.
            bufferPool.put(buffer);
        }
        return success;
    }

    /**
     * Kind 18 builds Glide's data-URL stream loader, every other kind its file stream loader.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.kind) {
            case 18:
                return new DataUrlLoader.StreamFactory().build(registry);
            default:
                return new FileLoader.StreamFactory().build(registry);
        }
    }

    /**
     * The factory holds no resources, so there is nothing to release.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Kind 18 wraps a kind-17 ActivityCallback that points back at this one, kind 21 holds a
     * kind-19 instance with its digest pool, and every other kind gets an empty HashSet for
     * getSnapshot.
     */
    public ActivityCallback(int kind) {
        this.kind = kind;
        if (kind != 18) {
            if (kind != 21) {
                this.target = new HashSet();
                return;
            } else {
                this.target = new ActivityCallback();
                return;
            }
        } else {
            this.target = new ActivityCallback(this, 17);
        }
    }

    /**
     * The bundle is ignored; only I0 is called on the target.
     */
    @Override
    public final void g(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).I0();
    }

    /**
     * Passes cause unchanged to the target's q.
     */
    @Override
    public final void q(int cause) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).q(cause);
    }

    /**
     * Passes status unchanged to the target's s.
     */
    @Override
    public final void s(ConnectionStatus status) {
        ((com.google.android.gms.common.api.internal.i_2) this.target).s(status);
    }
}
