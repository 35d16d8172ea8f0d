// Stand-in for a Google Mobile Ads internal class: a provider of one dependency.
package com.google.android.gms.internal.ads;

public interface ym1 {
    Object zzb();
}
