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
    public final GifAdViewHolder catHolder;

    public CatAdFailListener(GifsAdapter wallHolder, GifAdViewHolder catHolder) {
        this.wallHolder = wallHolder;
        this.catHolder = catHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        FrameLayout adContainer = catHolder.adContainer;
        wallHolder.nativeAdLoader = new MaxNativeAdLoader(AppConfig.MAX_NATIVE_UNIT_ID, wallHolder.context);
        wallHolder.nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(wallHolder, adContainer, 1));
        wallHolder.nativeAdLoader.loadAd();
    }
}
