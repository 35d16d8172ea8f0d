/*
 * When the 4K list's banner fails to load, a new MAX native ad loader is built on the
 * ImageListAdapter, replacing any earlier loader, and asked to load; its kind-0 NativeAdListener
 * later keeps the ad on that adapter and swaps its view into this cell's container.
 */
package app.gallery;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.app.utils.AppConfig;

/**
 * Falls back to a native ad when the 4K list's banner ad fails to load.
 */
public final class ImageAdFailListener extends AdListener {

    public final ImageListAdapter adapter;
    public final AdViewHolder adHolder;

    public ImageAdFailListener(ImageListAdapter adapter, AdViewHolder adHolder) {
        this.adapter = adapter;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, adapter.context);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(adapter, adHolder.adContainer, 0));
        adapter.nativeAdLoader.loadAd();
    }
}
