// Stand-in for a Play services measurement internal class: a flag check whose answer its callers do not use.
package com.google.android.gms.internal.measurement;

public final class j8 {
    public static void a() {
    }
}
