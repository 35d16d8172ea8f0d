/*
 * On a failed banner, the category grid's adapter gets a new MAX native ad loader, replacing any
 * earlier one, whose kind-2 NativeAdListener keeps the loaded ad on the WallAdapter and puts its
 * view into this ad cell's container; the loader starts at once.
 */
package app.gallery;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.app.utils.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Falls back to a MAX native ad when the category grid's banner fails to load.
 */
public final class WallAdapterAdListener extends AdListener {
    public final WallAdapter adapter;
    public final AdViewHolder2 adHolder;

    public WallAdapterAdListener(WallAdapter adapter, AdViewHolder2 adHolder) {
        this.adapter = adapter;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, adapter.context);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(adapter, adHolder.adContainer, 2));
        adapter.nativeAdLoader.loadAd();
    }
}
