// Stand-in for a Google Mobile Ads internal class: the app's uptime signal.
package com.google.android.gms.internal.ads;

public final class da {
    public long a;
}
