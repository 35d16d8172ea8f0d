// Stand-in for R8's name of Material's BottomSheetBehavior settle task: posted (c), its behaviour (b_3), target state (d).
package com.google.android.gms.common.api.internal;

public abstract class k_2 {
    public boolean c;
    public Object b_3;
    public int d;

    /** Posts the settling towards state again. */
    public abstract void a(int state);
}
