// Stand-in for a Google Mobile Ads internal class: the dependency component whose providers the ads graph is wired from.
package com.google.android.gms.internal.ads;

public final class p00 {
    public Object c;
    public h00 e;
    public ym1 h;
    public qm1 z;
    public ym1 E;
    public ym1 i0;
    public ym1 j0;
}
