/*
 * Builds the view for a loaded AdMob native ad. It inflates R.layout.adv_native_adview, registers
 * its headline, body and media views with the NativeAdView, fills the headline and body text,
 * binds the ad, and then replaces whatever adContainer held with the result.
 */
package com.app.utils;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.Objects;

public final class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener {
    public final AdHelper2 helper;
    public final FrameLayout adContainer;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelper2 adHelper2 = this.helper;
        // With a null parent, inflate returns the layout root itself, which is cast to
        // NativeAdView, so that layout's root must be a NativeAdView.
        NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) adHelper2.context.getSystemService("layout_inflater")).inflate(R.layout.adv_native_adview, null);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        ((TextView) Objects.requireNonNull(nativeAdView.getBodyView())).setText(nativeAd.getBody());
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setNativeAd(nativeAd);
        FrameLayout frameLayout = this.adContainer;
        // Clearing first keeps a single ad view in the container when ads load more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    public NativeAdInflater(AdHelper2 helper, FrameLayout adContainer) {
        this.helper = helper;
        this.adContainer = adContainer;
    }
}
