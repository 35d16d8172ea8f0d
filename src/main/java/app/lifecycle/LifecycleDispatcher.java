package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleDispatcher implements LifecycleListener {

    /**
     * Weakly keyed, so an observer is dropped once nothing else holds it and registering never
     * keeps it alive. Every element must be a Target, because each dispatch casts to it.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStop() {
        // Iterates the list returned by Util.getSnapshot, not the live set. That list must
        // be an ArrayList or the cast throws.
        Iterator<Target> iterator = ((ArrayList<Target>) Util.getSnapshot(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator<Target> iterator = ((ArrayList<Target>) Util.getSnapshot(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator<Target> iterator = ((ArrayList<Target>) Util.getSnapshot(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }
}
