// Stand-in for a Google Mobile Ads internal class: a request type constant.
package com.google.android.gms.internal.ads;

public enum yt {
    y
}
