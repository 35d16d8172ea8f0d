// Reaches the package-private lifecycle of Glide's RequestManager, which its add-to-lifecycle task uses.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class RequestManagerLifecycle {
    public static Lifecycle of(RequestManager manager) {
        return manager.lifecycle;
    }
}
