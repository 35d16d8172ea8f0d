/*
 * Builds a new object from its p00's field c on each zzb call: an a40 when a is non-zero, and a
 * cb0 when a is 0.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements ym1 {
    public final int a;
    public final p00 b;

    public o00(p00 p00, int i) {
        this.a = i;
        this.b = p00;
    }

    @Override
    public final Object zzb() {
        if (this.a != 0) {
            return new a40(this.b.c);
        }
        return new cb0(this.b.c);
    }
}
