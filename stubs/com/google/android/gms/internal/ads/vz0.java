// Stand-in for a Google Mobile Ads internal class: a weak reference to a tracked view.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.lang.ref.WeakReference;

public final class vz0 extends WeakReference<View> {
    public vz0(View view) {
        super(view);
    }
}
