// Stand-in for a Google Mobile Ads internal class: the signal collector's configuration (no members are read).
package com.google.android.gms.internal.ads;

public final class wz0 {
}
