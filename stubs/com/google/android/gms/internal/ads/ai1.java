// Stand-in for a Google Mobile Ads internal class: a check that accepts or rejects an int value.
package com.google.android.gms.internal.ads;

public interface ai1 {
    boolean a(int value);
}
