package com.app.utils;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listens to the AdMob native ad load: the ad's frame shows once loaded; a failure hides it and
 * falls back to the MAX banner.
 */
public final class NativeAdFallbackListener extends AdListener {
    public final AdHelper2 owner;
    public final FrameLayout adFrame;
    /**
     * Used only on failure, as the layout for the MAX banner.
     */
    public final LinearLayout bannerLayout;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // 8 is View.GONE, so a failed banner leaves no empty space in the layout.
        this.adFrame.setVisibility(8);
        // Fall back to the MAX banner in the given layout
        this.owner.loadMaxBanner(this.bannerLayout);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE; the frame appears only once an ad has loaded.
        this.adFrame.setVisibility(0);
    }

    /**
     * bannerLayout is touched only on failure; a successful load leaves it as it is.
     */
    public NativeAdFallbackListener(AdHelper2 owner, FrameLayout adFrame, LinearLayout bannerLayout) {
        this.owner = owner;
        this.adFrame = adFrame;
        this.bannerLayout = bannerLayout;
    }
}
