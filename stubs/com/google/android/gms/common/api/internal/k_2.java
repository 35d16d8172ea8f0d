// Stand-in for R8's name of Material's BottomSheetBehavior settle task (package-private, its posted flag private).
package com.google.android.gms.common.api.internal;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class k_2 {
    public boolean isPosted;
    public BottomSheetBehavior<?> behavior;
    public int targetState;

    /** Posts the settling towards state again. */
    public abstract void continueSettlingToState(int state);
}
