// Stand-in for a Google Mobile Ads internal class: a provider wired from seven inputs; the ads graph it builds is not part of this stand-in.
package com.google.android.gms.internal.ads;

public final class c20 implements ym1 {
    public final Object[] inputs;
    public final int kind;

    public c20(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.inputs = new Object[]{a, b, c, d, e, f, g};
        this.kind = kind;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException("Google Mobile Ads internals are not available");
    }
}
