// Stand-in for AppLovin MAX's MaxNativeAd; native ads never fill here, so none is made.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAd {
}
