// Stand-in for a Google Mobile Ads internal class: the volume signal source: start and end times, last value, and whether it ended.
package com.google.android.gms.internal.ads;

public final class ma {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
