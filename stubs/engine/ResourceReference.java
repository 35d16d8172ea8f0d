// Stand-in for Glide's package-private ActiveResources.ResourceWeakReference: a weak reference to an active resource.
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<Object> {
    public ResourceReference(Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
    }
}
