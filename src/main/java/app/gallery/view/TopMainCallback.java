package app.gallery.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.safedk.android.utils.Logger;

import listeners.ActionListener;

import java.util.ArrayList;

/**
 * Routes ad-completion actions from the top screen to the next screen.
 */
public final class TopMainCallback implements ActionListener {
    public final int kind;
    public final Activity_TopMain activity;

    @Override
    public final void onActionSelected(int position, String action) {
        action.getClass();
        boolean equals = action.equals("today");
        Activity_TopMain top = this.activity;
        // "today" opens the details screen, "4kwall" opens wallpapers, and every other action
        // opens the GIF screen.
        if (!equals) {
            if (!action.equals("4kwall")) {
                top.appHelper.openScreen("act_gif");
            } else {
                top.appHelper.openScreen("act_4kwall");
            }
        } else {
            Intent intent = new Intent(top, GIFsDetailsActivity.class);
            intent.putExtra("pos", position);
            // Shared list is replaced with this screen's items so the details screen opens on the
            // same data as pos.
            ArrayList list = AppConfig.pendingItems;
            list.clear();
            list.addAll(top.items);
            startActivityWithLog(top, intent);
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        Activity_TopMain top = activity;
        // Kind 0 has no visible effect; any other kind shows the banner container.
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    top.isInMultiWindowMode();
                    int version = AppConfig.appVersion;
                    return;
                }
                return;
            default:
                top.bannerContainer.setVisibility(View.VISIBLE);
                return;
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
