/*
 * On click, shows the consent privacy-options form when the consent information marks it as
 * required, with dismissal handled by ConsentDismissListener kind 0. Otherwise it writes a fixed
 * notice in black into the settings screen's consent text view.
 */
package app.gallery.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class PrivacyOptionsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onClick(View view) {
        SettingActivity activity = this.activity;
        if (activity.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            // Returns right after showing the form, so the notice text is not set.
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentDismissListener(this, 0));
            return;
        }
        activity.consentTypeText.setText("You're not in Geography EEA");
        activity.consentTypeText.setTextColor(activity.getResources().getColor(R.color.black));
    }

    public PrivacyOptionsClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
