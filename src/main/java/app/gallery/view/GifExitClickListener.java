/*
 * On click, passes the application's clearDiskCacheIfLarge an ActivityCallback of kind 5 that
 * wraps this listener; the application must be a MyApplication, because the cast fails otherwise.
 */
package app.gallery.view;

import android.view.View;

import library.version.ActivityCallback;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;

public final class GifExitClickListener implements View.OnClickListener {
    public final GIFActivity activity;

    public GifExitClickListener(GIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int appMode = com.app.utils.AppConfig.appMode;
        MyApplication application = (MyApplication) this.activity.getApplication();
        ActivityCallback callback = new ActivityCallback(this, 5);
        application.clearDiskCacheIfLarge(callback);
    }
}
