/*
 * On click, asks the application object to run clearDiskCacheIfLarge, passing an ActivityCallback
 * built from this listener with kind 3.
 */
package app.gallery.view;

import android.view.View;

import library.version.ActivityCallback;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.MyApplication;

public final class TopMainExitClickListener implements View.OnClickListener {
    /**
     * Its getApplication() must return MyApplication, or the click throws ClassCastException.
     */
    public final Activity_TopMain activity;

    public TopMainExitClickListener(Activity_TopMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((MyApplication) this.activity.getApplication()).clearDiskCacheIfLarge(new ActivityCallback(this, 3));
    }
}
