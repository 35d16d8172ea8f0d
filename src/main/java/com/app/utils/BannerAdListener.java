/*
 * Listens to an AdMob AdView in one of two modes fixed by the constructor. In mode 0 the banner is
 * shown when it loads. On failure it is hidden, AppConfig.bannerFailed is set and a replacement is
 * loaded: an AdMob native ad, a MAX banner or an AdColony banner. In mode 1 both events are
 * forwarded to an sh0 handler together with two strings.
 */
package com.app.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.sh0;

public final class BannerAdListener extends AdListener {
    /**
     * Either 0 or 1, depending on which constructor ran, and it decides how owner, placement and
     * extra are cast.
     */
    public final int mode;
    public final Object owner;
    public final AdView adView;
    public final Object placement;
    public final Object extra;

    public BannerAdListener(AdHelper2 owner, AdView adView, FrameLayout frameLayout, LinearLayout linearLayout) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.adView = adView;
        this.placement = frameLayout;
        this.extra = linearLayout;
    }

    public BannerAdListener(sh0 adHandler, String firstValue, AdView adView, String secondValue) {
        super();
        this.mode = 1;
        this.owner = adHandler;
        this.placement = firstValue;
        this.adView = adView;
        this.extra = secondValue;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        int mode = this.mode;
        Object owner = this.owner;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                super.onAdFailedToLoad(adError);
                this.adView.setVisibility(View.GONE);
                AppConfig.bannerFailed = true;
                if (AppConfig.nativeAdId != null) {
                    ((AdHelper2) owner).loadAdMobNative((FrameLayout) this.placement, (LinearLayout)extra);
                    return;
                } else if (AppConfig.adNetworkType == 0) {
                    ((AdHelper2) owner).loadMaxBanner((LinearLayout) extra);
                    return;
                } else {
                    AdHelper2.loadAdColonyBanner((LinearLayout) extra);
                    return;
                }
            default:
                sh0 adHandler = (sh0) owner;
                // sh0.z1 turns the error into an int code, which is passed on with the second
                // string.
                int errorCode = sh0.z1(adError);
                String value = (String) extra;
                adHandler.A1(errorCode, value);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int mode = this.mode;
        View adView = this.adView;
        switch (mode) {
            case 0:
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                return;
            default:
                sh0 adHandler = (sh0) this.owner;
                String firstValue = (String) this.placement;
                String secondValue = (String) this.extra;
                adHandler.I0(adView, firstValue, secondValue);
                return;
        }
    }
}
