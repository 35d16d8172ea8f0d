// Stand-in for a Google Mobile Ads internal class: a constant default value.
package com.google.android.gms.internal.ads;

public enum c51 {
    e
}
