// Stand-in for a Google Mobile Ads internal class: the app's ad-info signals; no ad info is available here, so they stay empty.
package com.google.android.gms.internal.ads;

public final class e01 implements f01 {
    @Override
    public p8 zza() {
        return new p8();
    }
}
