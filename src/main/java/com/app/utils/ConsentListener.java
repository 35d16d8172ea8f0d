package com.app.utils;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.view.ConsentDismissListener;

/**
 * The consent information is up to date: shows the consent form if one is required, then goes on
 * through ConsentDismissListener.
 */
public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // manager.context must be an Activity or the cast throws. UMP calls the dismiss listener
        // whether or not a form was needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) manager.context,
                new ConsentDismissListener(manager, 1));
    }
}
