// Stand-in for a Google Mobile Ads internal class: the request's ad sources of the given kind.
package com.google.android.gms.internal.ads;

public final class he {
    public final int kind;

    public he(int kind) {
        this.kind = kind;
    }
}
