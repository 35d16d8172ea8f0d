package app.gallery;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.app.utils.AppConfig;

/**
 * Falls back to a native ad when the banner ad fails to load
 */
public final class CatAdFailListener extends AdListener {

    public final GifsAdapter wallHolder;
    public final AdViewHolder2 catHolder;

    public CatAdFailListener(GifsAdapter wallHolder, AdViewHolder2 catHolder) {
        this.wallHolder = wallHolder;
        this.catHolder = catHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        FrameLayout adContainer = catHolder.adContainer;
        wallHolder.nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, wallHolder.context);
        wallHolder.nativeAdLoader.setNativeAdListener(new NativeAdListener(wallHolder, adContainer, 1));
        wallHolder.nativeAdLoader.loadAd();
    }
}
