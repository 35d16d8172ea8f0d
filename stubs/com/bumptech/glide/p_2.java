// Stand-in for R8's name of Glide's RequestManager, whose lifecycle field is package-private.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public abstract class p_2 implements LifecycleListener {
    public Lifecycle c;
}
