// Stand-in for Play services measurement: a part of the runtime that runs on its worker thread once set up.
package app.measurement;

public final class AppMeasurementHolder {
    public Object host;
    public Scheduler scheduler;
    public boolean initialized;

    public void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
