/*
 * Watches a banner load for an ImageWallAdapter ad slot. On failure, it replaces the adapter's
 * native loader with a new one for the same slot container and starts a load.
 */
package app.gallery;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.app.utils.AppConfig;

/**
 * Falls back to a native ad when the banner ad fails to load
 */
public final class WallAdFailListener extends AdListener {

    public final ImageWallAdapter wallAdapter;
    public final AdViewHolder adHolder;

    public WallAdFailListener(ImageWallAdapter wallAdapter, AdViewHolder adHolder) {
        this.wallAdapter = wallAdapter;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the failure callback is overridden, so a successful banner load leaves the slot as
        // it is.
        super.onAdFailedToLoad(loadAdError);

        FrameLayout adContainer = adHolder.adContainer;
        // The new loader replaces any earlier one held in the adapter field.
        wallAdapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, wallAdapter.context);
        wallAdapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(wallAdapter, adContainer, 3));
        wallAdapter.nativeAdLoader.loadAd();
    }
}
