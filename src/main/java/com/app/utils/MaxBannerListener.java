/*
 * Drives a MAX banner view. When it loads, the view is shown and auto-refresh starts. When loading
 * fails, the view is hidden, refresh stops and an AdColony banner is loaded into the same
 * container instead. The other callbacks do nothing.
 */
package com.app.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AdHelper2 owner;
    public final MaxAdView adView;
    public final LinearLayout container;

    public MaxBannerListener(AdHelper2 owner, MaxAdView adView, LinearLayout linearLayout) {
        this.owner = owner;
        this.adView = adView;
        this.container = linearLayout;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        this.adView.setVisibility(View.GONE);
        // Stopping auto-refresh keeps the hidden MAX view from requesting again while the AdColony
        // banner fills the container.
        this.adView.stopAutoRefresh();
        AdHelper2.loadAdColonyBanner(this.container);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        this.adView.setVisibility(View.VISIBLE);
        this.adView.startAutoRefresh();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {

    }
}
