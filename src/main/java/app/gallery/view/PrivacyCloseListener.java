/*
 * Closes the privacy screen on click by running the activity's back handling, then finish() ends
 * it whatever onBackPressed did.
 */
package app.gallery.view;

import android.view.View;

import com.app.gallery.wallpaper.Activity.Activity_Privacy;

public final class PrivacyCloseListener implements View.OnClickListener {
    public final Activity_Privacy activity;

    @Override
    public void onClick(View v) {
        Activity_Privacy activity = this.activity;
        activity.onBackPressed();
        activity.finish();
    }

    public PrivacyCloseListener(Activity_Privacy activity) {
        this.activity = activity;
    }
}
