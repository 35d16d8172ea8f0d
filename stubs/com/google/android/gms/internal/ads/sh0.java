// Stand-in for a Google Mobile Ads internal class: a banner load handler told of a loaded or failed banner.
package com.google.android.gms.internal.ads;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;

public abstract class sh0 {
    /** The error code of a failed load; every load here ends in no fill (3). */
    public static int z1(LoadAdError error) {
        return 3;
    }

    public abstract void A1(int errorCode, String value);

    public abstract void I0(View adView, String firstValue, String secondValue);
}
