/*
 * Application class that sets up app-wide services at start: ViewPump font injection with a
 * default font, Firebase Analytics, a StrictMode VM policy and the database copy. It also tracks
 * whether an activity is in the foreground. It measures Glide's disk cache folder and clears the
 * cache on a background thread once it passes 200 MB.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import library.version.ActivityCallback;

import com.app.utils.DatabaseHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import app.gallery.view.GlideCacheClearTask;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.io.IOException;

import io.github.inflationx.viewpump.ViewPump;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks{
    /**
     * Set true on any activity resume and false on any pause. When one activity replaces another,
     * the pause comes before the next resume, so it is briefly false.
     */
    public static boolean isInForeground;

    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/app/gallery/wallpaper/Activity/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ViewPump.Builder mFontBuilder = ViewPump.builder();
        mFontBuilder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/poppins_med.ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.init(mFontBuilder.build());
        FirebaseAnalytics.getInstance(getApplicationContext());
        // A policy built with no detect calls checks nothing and replaces the default VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        DatabaseHelper myDbHelper = new DatabaseHelper(getApplicationContext());
        try {
            myDbHelper.copyDatabaseIfMissing();
        } catch (IOException e) {
            // A failed copy is only printed, and startup continues.
            e.printStackTrace();
        }
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Must follow super.attachBaseContext so that secondary dex files load before other app
        // classes are used.
        MultiDex.install(this);
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {}

    public void onActivityDestroyed(Activity activity) {}

    public void onActivityPaused(Activity activity) {
        isInForeground = false;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    public void onActivityStarted(Activity activity) {}

    public void onActivityResumed(Activity activity) {
        isInForeground = true;
    }

    public void onActivityStopped(Activity activity) {}

    public final void clearDiskCacheIfLarge(final ActivityCallback callback) {
        double diskCacheSize = getDiskCacheSize();
        // 1048576 bytes make one megabyte. For example, a 300 MB cache starts the clearing thread,
        // while exactly 200 MB calls onComplete at once on the calling thread.
        double megabytes = diskCacheSize / 1048576;
        if (megabytes > 200) {
            new Thread(new GlideCacheClearTask(this, callback)).start();
        } else {
            callback.onComplete();
        }
    }

    public final long getDiskCacheSize() {
        File file = null;
        File cacheDir = this.getCacheDir();
        if (cacheDir != null) {
            // image_manager_disk_cache is Glide's default disk cache folder. mkdirs creates it
            // when it is missing.
            File diskCacheDir = new File(cacheDir, "image_manager_disk_cache");
            if (diskCacheDir.isDirectory() || diskCacheDir.mkdirs()) {
                file = diskCacheDir;
            }
        } else if (Log.isLoggable("Glide", Log.ERROR)) {
            Log.e("Glide", "default disk cache dir is null");
        }

        long size = 0;
        // Only files directly inside the folder are counted, and subfolders are skipped.
        File[] list = new File(file.getPath()).listFiles();
        if (list != null) {
            for (File temp : list) {
                if (temp.isFile()) {
                    size += temp.length();
                }
            }
        }
        return size;
    }
}
