// Stand-in for a Google Mobile Ads internal class: an ad request.
package com.google.android.gms.internal.ads;

public final class tp {
    public final String id;
    public final he sources;
    public final ql medium;
    public final ak permissions;
    public final yt type;
    public final gn context;

    public tp(String id, he sources, ql medium, ak permissions, yt type, gn context) {
        this.id = id;
        this.sources = sources;
        this.medium = medium;
        this.permissions = permissions;
        this.type = type;
        this.context = context;
    }
}
