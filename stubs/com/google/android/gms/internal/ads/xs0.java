// Stand-in for a Google Mobile Ads internal class: the signal tracker (no members are read).
package com.google.android.gms.internal.ads;

public final class xs0 {
}
