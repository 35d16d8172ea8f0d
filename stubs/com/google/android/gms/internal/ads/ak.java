// Stand-in for a Google Mobile Ads internal class: the request's permissions (none here).
package com.google.android.gms.internal.ads;

public final class ak {
}
