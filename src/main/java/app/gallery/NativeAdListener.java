package app.gallery;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts a loaded MAX native ad into its container and keeps the ad on its owner. kind names the
 * owner: 0 ImageListAdapter, 1 GifsAdapter, 2 WallAdapter, 3 ImageWallAdapter, 4 AdHelper2 (the
 * exit dialog), which keeps no ad.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    public final Object owner;
    public final FrameLayout container;
    public final int kind;

    public NativeAdListener(Object owner, FrameLayout container, int kind) {
        this.owner = owner;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        // Kind 4, or any unknown kind, stores nothing, but the ad view is still shown.
        switch (kind) {
            case 0:
                ((ImageListAdapter) owner).nativeAd = ad;
                break;
            case 1:
                ((GifsAdapter) owner).nativeAd = ad;
                break;
            case 2:
                ((WallAdapter) owner).nativeAd = ad;
                break;
            case 3:
                ((ImageWallAdapter) owner).nativeAd = ad;
                break;
        }
        // Clears the container first, so a reload replaces the old ad instead of stacking a second
        // one.
        container.removeAllViews();
        container.addView(adView);
    }
}
