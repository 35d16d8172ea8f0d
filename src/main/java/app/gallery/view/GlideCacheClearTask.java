/*
 * Clears Glide's disk cache and then notifies the callback, cast to ActivityCallback. When run on
 * the main thread it throws IllegalArgumentException before clearing anything, and the callback is
 * not called.
 */
package app.gallery.view;

import android.os.Looper;

import library.version.ActivityCallback;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.bumptech.glide.Glide;

import handler.CompletionCallback;

public final class GlideCacheClearTask implements Runnable {

    public final MyApplication application;
    public final CompletionCallback callback;

    public GlideCacheClearTask(MyApplication myApplication, ActivityCallback activityCallback) {
        this.application = myApplication;
        this.callback = activityCallback;
    }

    @Override
    public final void run() {
        Glide glide = Glide.get(application.getApplicationContext());
        // The cache may only be cleared off the main thread
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            glide.clearDiskCache();
            CompletionCallback localCallback = this.callback;
            // A null callback is allowed, and the clear still happens.
            if (localCallback != null) {
                ((ActivityCallback) localCallback).onComplete();
            }
            return;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
