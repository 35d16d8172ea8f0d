// Stand-in for Play services measurement: a task posted to run later, which can be called off.
package app.measurement;

import android.os.Handler;

public final class ScheduledTask {
    public Handler handler;
    public Runnable task;

    public void cancel() {
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }
}
