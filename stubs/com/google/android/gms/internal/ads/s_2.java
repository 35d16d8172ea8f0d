// Stand-in for a Google Mobile Ads internal class: a default value of the given kind.
package com.google.android.gms.internal.ads;

public final class s_2 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }
}
