// Stand-in for a Google Mobile Ads internal class: a provider shared by the ads graph (no members are read).
package com.google.android.gms.internal.ads;

public final class h00 {
}
