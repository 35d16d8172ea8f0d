/*
 * Handles dismissal of a User Messaging Platform consent form, with the branch chosen by a kind
 * set at construction. Kind 0 is the one PrivacyOptionsClickListener passes, and it ends without
 * further action. Any other kind treats the target as a ConsentManager: it enables ads and starts
 * Mobile Ads once if ad requests are now allowed, and otherwise tells the manager's listener that
 * consent is unavailable.
 */
package app.gallery.view;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import com.app.utils.AppConfig;
import com.app.utils.ConsentManager;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                final PrivacyOptionsClickListener privacyOptionsClickListener = (PrivacyOptionsClickListener) obj;
                privacyOptionsClickListener.getClass();
                if (formError != null) {
                    int version = AppConfig.appVersion;
                    return;
                }
                return;
            default:
                ConsentManager consentManager = (ConsentManager) obj;
                if (formError != null) {
                    consentManager.getClass();
                    int version = AppConfig.appVersion;
                }
                // A form error does not stop this check; only canRequestAds decides.
                if (consentManager.consentInformation.canRequestAds()) {
                    AppConfig.adsEnabled = true;
                    // getAndSet(true) returns the previous flag, so only a dismissal that finds it
                    // false runs MobileAds.initialize.
                    if (!consentManager.initStarted.getAndSet(true)) {
                        MobileAds.initialize(consentManager.context, new InitCompleteListener(consentManager, 1));
                        return;
                    }
                    return;
                }
                consentManager.listener.onConsentUnavailable();
                return;
        }
    }

    public ConsentDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
