// Stand-in for Google UMP internals: the consent worker threads' count and the newest of them.
package app.consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentThreadState {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public WeakReference<Thread> workerThread;
}
