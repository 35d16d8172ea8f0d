// Stand-in for Glide's package-private ActiveResources: the queue of released resources, and their clean-up.
package engine;

import java.lang.ref.ReferenceQueue;

public abstract class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public abstract void cleanupReference(ResourceReference reference);
}
