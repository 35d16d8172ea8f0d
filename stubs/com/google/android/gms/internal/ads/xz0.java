// Stand-in for a Google Mobile Ads internal class: the signal settings (version, ad-id flag, services version).
package com.google.android.gms.internal.ads;

public final class xz0 {
    public String a;
    public boolean b;
    public String c;
}
