/*
 * When tapped, builds an ACTION_VIEW intent from AppConfig.exitAdUrl and starts it from the stored
 * MainActivity.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AppConfig;

/**
 * A tap on the exit dialog's house ad opens its link.
 */
public final class ExitAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The URL is read at tap time, so it is whatever was last stored there, such as by
        // FetchResultHandler.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.exitAdUrl)));
    }
}
