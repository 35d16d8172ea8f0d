// Stand-in for a Google Mobile Ads internal class: the device's ad-id signals; no ad id is available here, so they stay empty.
package com.google.android.gms.internal.ads;

public final class d01 implements f01 {
    @Override
    public p8 zza() {
        return new p8();
    }
}
