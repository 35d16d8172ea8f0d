// Stand-in for Play services measurement: the worker thread measurement work runs on.
package app.measurement;

public final class Scheduler {
    public Thread worker;

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
