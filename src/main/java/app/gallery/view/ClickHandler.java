/*
 * Handles view clicks by an integer kind fixed at construction, casting the stored target to the
 * type that kind expects. Kind 0 opens the configured rating link for ActivityUpdated. Kinds 1 to
 * 3 pass the click and view to static methods of AppLovin classes. Kind 5 clears a
 * TextInputLayout's text, kind 6 toggles a dropdown, and any other value toggles password masking.
 * Kind and target must agree, or the cast throws ClassCastException when the click arrives.
 */
package app.gallery.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.utils.AppConfig;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.textfield.TextInputLayout;
import com.safedk.android.utils.Logger;

import textinput.DropdownMenuEndIconDelegate;

/** @noinspection ALL*/
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the onClick branch; any value other than 0 to 6 takes the password-toggle branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ActivityUpdated activityUpdated = (ActivityUpdated) obj;
                int code = ActivityUpdated.code;
                activityUpdated.getClass();
                // The rating link is tried first; if no installed activity handles that VIEW
                // intent, startActivity throws ActivityNotFoundException and the share link is
                // opened instead.
                try {
                    String str = AppConfig.rateLink;
                    startActivityWithLog(activityUpdated, new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                } catch (ActivityNotFoundException e) {
                    startActivityWithLog(activityUpdated, new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.shareLink)));
                    return;
                }
            case 1:
                com.applovin.impl.a.a.a_2.e((com.applovin.impl.a.a.a_2) obj, view);
                return;
            case 2:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) obj, view);
                return;
            case 3:
                MaxNativeAdView.b((MaxNativeAd) obj, view);
                return;
            case 4:
                com.google.android.material.datepicker.r_2 picker = (com.google.android.material.datepicker.r_2) obj;
                int pickerValue = com.google.android.material.datepicker.r_2.y;
                picker.d();
                throw null;
            case 5:
                // Clears the existing Editable in place, then refreshes the layout's drawable
                // state so its icons match the empty field; a layout with no EditText is left as
                // is.
                TextInputLayout editTextHolder = (TextInputLayout) obj;
                EditText editText = editTextHolder.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    editTextHolder.refreshDrawableState();
                    return;
                }
                return;
            case 6:
                DropdownMenuEndIconDelegate dropdown = (DropdownMenuEndIconDelegate) obj;
                boolean isLollipop = DropdownMenuEndIconDelegate.IS_LOLLIPOP;
                dropdown.showHideDropdown();
                return;
            default:
                // Example: if the field already uses PasswordTransformationMethod, the method is
                // set to null and the text shows; otherwise masking is applied and the text is
                // hidden.
                TextInputLayout holder = (TextInputLayout) obj;
                if (holder.getEditText() != null) {
                    // The cursor end is read before the transformation changes so it can be put
                    // back after; a cursor at 5 stays at 5.
                    int selectionEnd = holder.getEditText().getSelectionEnd();
                    TextView textView = holder.getEditText();
                    if (!(textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        holder.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        holder.getEditText().setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and then no position
                    // is restored.
                    if (selectionEnd >= 0) {
                        holder.getEditText().setSelection(selectionEnd);
                    }
                    holder.refreshDrawableState();
                    return;
                }
                return;
        }
    }

    /**
     * kind picks the onClick branch and obj must be the matching target type.
     */
    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityWithLog(Context context, Intent intent) {
        // The log line is written even when intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
