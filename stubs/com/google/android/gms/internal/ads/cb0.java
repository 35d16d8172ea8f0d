// Stand-in for a Google Mobile Ads internal class: a value built from the component's context.
package com.google.android.gms.internal.ads;

public final class cb0 {
    public final Object a;

    public cb0(Object a) {
        this.a = a;
    }
}
