/*
 * Routes the exit click to the application's clearDiskCacheIfLarge, passing a new ActivityCallback
 * built from this listener; what runs afterwards is up to that callback.
 */
package app.gallery.view;

import android.view.View;

import library.version.ActivityCallback;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;

public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ((MyApplication) mainActivity.getApplication()).clearDiskCacheIfLarge(new ActivityCallback(this, 8));
    }
}
