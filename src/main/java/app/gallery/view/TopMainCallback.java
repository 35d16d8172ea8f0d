/*
 * Ties the top screen to its loaded GIF list and to ad completions. onLoaded fills the activity's
 * items and sets todayEnabled, which TodayClickListener checks before showing the "today" ad.
 * onAdFinished later copies those same items into the shared AppConfig.gifItems for the details
 * screen.
 */
package app.gallery.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import listeners.ActionListener;
import listeners.ListLoadListener;
import model.GifItem;

import java.util.ArrayList;

/**
 * Routes ad-completion actions from the top screen to the next screen; kind 1 is the top screen's
 * list load.
 */
public final class TopMainCallback implements ActionListener, ListLoadListener {
    public final int kind;
    public final Activity_TopMain activity;

    @Override
    public final void onAdFinished(int position, String action) {
        action.getClass();
        // Example: "today" opens GIFsDetailsActivity at the given position, "4kwall" opens
        // "act_4kwall", and any other tag, unknown ones included, opens "act_gif".
        boolean equals = action.equals("today");
        Activity_TopMain top = this.activity;
        if (!equals) {
            if (!action.equals("4kwall")) {
                top.appHelper.openScreen("act_gif");
            } else {
                top.appHelper.openScreen("act_4kwall");
            }
        } else {
            Intent intent = new Intent(top, GIFsDetailsActivity.class);
            intent.putExtra("pos", position);
            ArrayList list = AppConfig.gifItems;
            // The shared list is cleared before copying, so it holds exactly the top screen's
            // items and nothing left from earlier.
            list.clear();
            list.addAll(top.items);
            startActivityWithLog(top, intent);
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        Activity_TopMain top = activity;
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    top.isInMultiWindowMode();
                    int version = AppConfig.appVersion;
                    return;
                }
                return;
            default:
                // Non-zero kinds show the progress bar when a load starts; onLoaded or
                // LoadingViewCallback hides it again.
                top.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    /** Keeps the loaded GIFs and shows the first; a failed or empty load leaves the tap off. */
    @Override
    public final void onLoaded(boolean success, ArrayList list) {
        Activity_TopMain top = activity;
        // Items are appended even when the load failed, before todayEnabled is decided.
        top.items.addAll(list);
        top.todayEnabled = success && !list.isEmpty();
        if (top.todayEnabled) {
            // Only the first item's image is requested; LoadingViewCallback kind 0 hides the
            // progress bar when the request ends.
            Glide.with(top).load(((GifItem) list.get(0)).image).listener(new LoadingViewCallback(top, 0)).into(top.backgroundView);
        } else {
            top.progressBar.setVisibility(View.GONE);
        }
    }

    public TopMainCallback(Activity_TopMain activity_TopMain, int i) {
        this.kind = i;
        this.activity = activity_TopMain;
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
