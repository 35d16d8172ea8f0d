// Stand-in for a Google Mobile Ads internal class: background work that reads the signals afresh (kind 0 the ad id, else the ad info).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class c01 implements Callable<p8> {
    public final Object collector;
    public final int kind;

    public c01(Object collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public p8 call() {
        return (kind == 0 ? new d01() : new e01()).zza();
    }
}
