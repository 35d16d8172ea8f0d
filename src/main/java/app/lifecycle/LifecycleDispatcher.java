package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import targets.DataSource;
import util.CollectionUtils;

public final class LifecycleDispatcher implements LifecycleObserver {

    /**
     * Weakly keyed, so an observer is dropped once nothing else holds it and registering never
     * keeps it alive. Every element must be a DataSource, because each dispatch casts to it.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStop() {
        // Iterates the list returned by CollectionUtils.copyOf, not the live set. That list must
        // be an ArrayList or the cast throws.
        Iterator<DataSource> iterator = ((ArrayList<DataSource>) CollectionUtils.copyOf(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator<DataSource> iterator = ((ArrayList<DataSource>) CollectionUtils.copyOf(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator<DataSource> iterator = ((ArrayList<DataSource>) CollectionUtils.copyOf(observers)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }
}
