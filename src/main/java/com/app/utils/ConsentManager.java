package com.app.utils;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.view.SplashCallback;

/**
 * The splash screen's consent step: holds what the consent callbacks share. Once ads may be
 * requested the ad SDKs start once (initStarted) and the splash goes on through callback; when they
 * may not, listener goes on without ads.
 */
public final class ConsentManager {
    public final Context context;
    public final SplashCallback callback;
    public final SplashCallback listener;
    /**
     * Starts false; flipping it once is what keeps the ad SDKs from starting a second time.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * The constructor does not set this; it stays null until assigned.
     */
    public ConsentInformation consentInformation;

    public ConsentManager(Context context, SplashCallback callback) {
        this.context = context;
        this.callback = callback;
        // listener and callback are always the same object.
        this.listener = callback;
    }
}
