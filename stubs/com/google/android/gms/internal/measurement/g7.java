// Stand-in for a Play services measurement internal class: the measurement flags (no members are read).
package com.google.android.gms.internal.measurement;

public final class g7 {
}
