// Stand-in for Google Mobile Ads' AdListener (no-op methods, so subclasses may call super).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
