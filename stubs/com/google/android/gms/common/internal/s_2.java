// Stand-in for a Play services internal class: the SDK version a consent request reports.
package com.google.android.gms.common.internal;

public final class s_2 {
    public String b;
}
