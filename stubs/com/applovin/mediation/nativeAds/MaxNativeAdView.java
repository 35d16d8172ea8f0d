// Stand-in for AppLovin MAX's MaxNativeAdView: an empty FrameLayout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** A click on a native ad's view; no native ad is ever loaded here. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
