// Stand-in for a Google Mobile Ads internal class: a provider wired from another provider; the ads graph it builds is not part of this stand-in.
package com.google.android.gms.internal.ads;

public final class tq0 implements ym1 {
    public final Object input;
    public final int kind;

    public tq0(Object input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException("Google Mobile Ads internals are not available");
    }
}
