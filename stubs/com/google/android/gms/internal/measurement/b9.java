// Stand-in for a Play services measurement internal class: holds the lifecycle tracker (b) a background event goes to.
package com.google.android.gms.internal.measurement;

public final class b9 {
    public Object b;
}
