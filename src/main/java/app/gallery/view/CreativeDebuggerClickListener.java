/*
 * Opens the AppLovin creative debugger for the SDK instance tied to the settings activity when the
 * bound view is clicked.
 */
package app.gallery.view;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.applovin.sdk.AppLovinSdk;

public final class CreativeDebuggerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CreativeDebuggerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLovinSdk.getInstance(this.activity).showCreativeDebugger();
    }
}
