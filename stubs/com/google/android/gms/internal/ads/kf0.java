// Stand-in for a Google Mobile Ads internal class: the executor source the ads graph is given (no members are read).
package com.google.android.gms.internal.ads;

public final class kf0 {
}
