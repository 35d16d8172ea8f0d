package com.app.utils;

import android.content.Context;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * The scroller behind a TouchImageView fling (FlingRunnable mode 0). Every supported SDK (21 and
 * up) has OverScroller, so useScroller is false and scroller stays null.
 */
public final class FlingScroller {
    public final boolean useScroller = false;
    public final Scroller scroller = null;
    public final OverScroller overScroller;

    public FlingScroller(TouchImageView view, Context context) {
        // Only context is used here. useScroller is fixed false, so go through overScroller.
        overScroller = new OverScroller(context);
    }
}
