/*
 * Two unrelated uses share these four fields. The bitmap and source constructors only store a
 * Picasso result. The AdHelper2 constructor builds a MAX interstitial listener. It shows the ad as
 * soon as it loads, and falls back to an AdColony interstitial when loading fails, except for the
 * "open" placement. It calls onAdFinished when the ad is hidden or fails to display. The callbacks
 * cast the fields to AdHelper2, MaxInterstitialAd and String, so they work only on an instance
 * built with AdHelper2.
 */
package com.app.utils;

import android.graphics.Bitmap;

import com.adcolony.sdk.AdColony;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import com.squareup.picasso.Picasso;

import okio.Source;

public final class MaxInterstitialListener implements MaxAdListener {
    // In the bitmap/source form these fields hold the bitmap, the source,
    // where Picasso loaded it from and the int passed in.
    public final Object placement;
    public final Object owner;
    public final Object ad;
    public final int requestId;

    public MaxInterstitialListener(Source source, Picasso.LoadedFrom origin) {
        // A null source throws NullPointerException before the other constructor's check runs; the
        // int is set to 0.
        this(null, requireSource(source), origin, 0);
    }

    private static Source requireSource(Source source) {
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        return source;
    }

    public MaxInterstitialListener(Bitmap bitmap, Source source, Picasso.LoadedFrom origin, int code) {
        // Exactly one of bitmap and source must be given
        if ((bitmap != null) == (source != null)) {
            throw new AssertionError();
        }
        this.placement = bitmap;
        this.owner = source;
        this.ad = origin;
        this.requestId = code;
    }

    public MaxInterstitialListener(AdHelper2 owner, MaxInterstitialAd maxInterstitialAd, int requestId, String placement) {
        this.owner = owner;
        this.ad = maxInterstitialAd;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        AdHelper2 owner = (AdHelper2) this.owner;
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        ((MaxInterstitialAd) this.ad).showAd();
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        String placement = (String) this.placement;
        // For "open", a failed load ends here, with no AdColony fallback and no onAdFinished call.
        if (placement.equals("open")) {
            return;
        }
        // AdColony receives the same request id and placement, so its listener reports completion
        // with them.
        AdColony.requestInterstitial(AppConfig.adColonyInterstitialZoneId, new ColonyInterstitialListener((AdHelper2) this.owner, this.requestId, placement));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AdHelper2 owner = (AdHelper2) this.owner;
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        owner.listener.onAdFinished(this.requestId, (String) this.placement);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AdHelper2 owner = (AdHelper2) this.owner;
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        owner.listener.onAdFinished(this.requestId, (String) this.placement);
    }
}
