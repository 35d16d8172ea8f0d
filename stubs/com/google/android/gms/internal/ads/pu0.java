// Stand-in for a Google Mobile Ads internal class: a provider wired from other providers; the ads graph it builds is not part of this stand-in.
package com.google.android.gms.internal.ads;

public final class pu0 implements ym1 {
    public final Object[] inputs;

    public pu0(Object context, Object shared, Object extra) {
        this.inputs = new Object[]{context, shared, extra};
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException("Google Mobile Ads internals are not available");
    }
}
