// Stand-in for a Google Mobile Ads internal class: a provider that always gives the one instance it was made with.
package com.google.android.gms.internal.ads;

public final class qm1 implements ym1 {
    public final Object a;

    public qm1(Object a) {
        this.a = a;
    }

    public static qm1 a(Object instance) {
        return new qm1(instance);
    }

    @Override
    public Object zzb() {
        return a;
    }
}
