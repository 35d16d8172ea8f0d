/*
 * Adds the AdColony banner view to the given container as soon as the request is filled; no other
 * banner event is overridden here.
 */
package com.app.utils;

import android.widget.LinearLayout;

import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;

public final class ColonyBannerListener extends AdColonyAdViewListener {
    public final LinearLayout container;

    public ColonyBannerListener(LinearLayout linearLayout) {
        this.container = linearLayout;
    }

    @Override
    public final void onRequestFilled(AdColonyAdView adColonyAdView) {
        container.addView(adColonyAdView);
    }
}
