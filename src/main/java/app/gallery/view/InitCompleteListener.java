/*
 * Marks the Mobile Ads SDK as initialised when it reports completion; any mode other than 0 also
 * casts the owner to ConsentManager and calls its callback's initServices.
 */
package app.gallery.view;

import com.app.utils.AppConfig;
import com.app.utils.ConsentManager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int mode;
    public final Object owner;

    public InitCompleteListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (this.mode == 0) {
            AppConfig.admobInitialized = true;
        } else {
            AppConfig.admobInitialized = true;
            ConsentManager consentManager = (ConsentManager) this.owner;
            consentManager.callback.initServices();
        }

    }
}
