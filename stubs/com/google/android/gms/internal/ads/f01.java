// Stand-in for a Google Mobile Ads internal class: a source of the ad-id signals available at once, without waiting.
package com.google.android.gms.internal.ads;

public interface f01 {
    p8 zza();
}
