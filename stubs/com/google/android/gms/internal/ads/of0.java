// Stand-in for a Google Mobile Ads internal class (no members are read).
package com.google.android.gms.internal.ads;

public final class of0 {
}
