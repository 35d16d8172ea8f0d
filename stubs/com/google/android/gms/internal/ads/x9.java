// Stand-in for a Google Mobile Ads internal class: the network signal source, holding the current network's capabilities.
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public final class x9 {
    public NetworkCapabilities b;
}
