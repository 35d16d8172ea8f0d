// Stand-in for a Google Mobile Ads internal class: the failure listener of a signal task; readers then fall back to the immediate value.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnFailureListener;

public final class c10 implements OnFailureListener {
    public final Object collector;
    public final int kind;

    public c10(Object collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
