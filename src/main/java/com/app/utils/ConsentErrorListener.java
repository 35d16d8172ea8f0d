package com.app.utils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent information could not be updated: the splash goes on with the services as they are.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager manager;

    public ConsentErrorListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // The error is not inspected; any failure goes straight on to initServices on the splash
        // callback.
        manager.callback.initServices();
    }
}
