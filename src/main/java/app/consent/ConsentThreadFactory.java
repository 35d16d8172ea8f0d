/*
 * Names each consent worker thread with the next number from the shared counter and records the
 * newest thread in the shared state.
 */
package app.consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentThreadFactory implements ThreadFactory {
    public final ConsentThreadState threadState;

    public ConsentThreadFactory(ConsentThreadState threadState) {
        this.threadState = threadState;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ConsentThreadState threadState = this.threadState;
        AtomicInteger threadCounter = threadState.threadCount;
        Thread thread = new Thread(runnable,
                "Google consent worker #" + threadCounter.getAndIncrement());
        // Each new thread replaces the previous reference, and the weak reference lets a finished
        // thread be garbage collected.
        threadState.workerThread = new WeakReference<>(thread);
        return thread;
    }
}
