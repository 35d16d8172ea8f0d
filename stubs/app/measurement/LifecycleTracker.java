// Stand-in for Play services measurement: the activity lifecycle tracker, its runtime and engagement timer. Analytics records nothing here.
package app.measurement;

public final class LifecycleTracker {
    public Object service;
    public Thread worker;
    public final Engagement engagement = new Engagement();

    public void verifyThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public static final class Engagement {
        public Object pendingTask;

        public void record(long elapsed, boolean force, boolean foreground) {
        }
    }
}
