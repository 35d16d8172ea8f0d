/*
 * When the GIF list's banner fails to load, the adapter gets a new MAX native ad loader, replacing
 * any earlier one, and it starts loading; the kind-1 NativeAdListener later keeps the ad on the
 * GifsAdapter and puts its view into this ad cell's container in place of what was there.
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
public final class GifAdFailListener extends AdListener {

    public final GifsAdapter adapter;
    public final AdViewHolder2 adHolder;

    public GifAdFailListener(GifsAdapter adapter, AdViewHolder2 adHolder) {
        this.adapter = adapter;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        FrameLayout adContainer = adHolder.adContainer;
        adapter.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, adapter.context);
        adapter.nativeAdLoader.setNativeAdListener(new NativeAdListener(adapter, adContainer, 1));
        adapter.nativeAdLoader.loadAd();
    }
}
