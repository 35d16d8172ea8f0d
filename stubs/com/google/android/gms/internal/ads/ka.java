// Stand-in for a Google Mobile Ads internal class: the click signal source (no members are read).
package com.google.android.gms.internal.ads;

public final class ka {
}
