/*
 * Holds a concurrent map, created empty for each instance, together with the of0 passed to the
 * constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class oo0 {
    public final ConcurrentHashMap a = new ConcurrentHashMap();
    public final of0 b;

    public oo0(of0 of0) {
        this.b = of0;
    }
}
