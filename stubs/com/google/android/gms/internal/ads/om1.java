// Stand-in for a Google Mobile Ads internal class: a provider that asks its delegate once and then keeps the value.
package com.google.android.gms.internal.ads;

public final class om1 implements ym1 {
    public final ym1 delegate;
    public Object value;
    public boolean resolved;

    public om1(ym1 delegate) {
        this.delegate = delegate;
    }

    public static ym1 b(ym1 provider) {
        return provider instanceof om1 ? provider : new om1(provider);
    }

    @Override
    public synchronized Object zzb() {
        if (!resolved) {
            value = delegate.zzb();
            resolved = true;
        }
        return value;
    }
}
