// Stand-in for a Google Mobile Ads internal class: a constant default request context.
package com.google.android.gms.internal.ads;

public enum gn {
    a
}
