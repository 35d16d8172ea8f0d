package com.app.utils;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

/**
 * Destroys an AdMob banner and takes it out of its row when the screen that shows it is destroyed.
 */
public final class BannerLifecycleObserver implements LifecycleEventObserver {
    public final LinearLayout layout;
    public final AdView adView;

    public BannerLifecycleObserver(LinearLayout layout, AdView adView) {
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY acts; pause and stop leave the banner loaded and in its row.
        if (event == Lifecycle.Event.ON_DESTROY) {
            adView.destroy();
            // Removing it lets the row drop the destroyed banner.
            layout.removeView(adView);
        }
    }
}
