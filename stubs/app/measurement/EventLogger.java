// Stand-in for Play services measurement: a log of one level; a message is followed by its arguments.
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

public final class EventLogger {
    public final int priority;

    public EventLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logWith(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwo(Object arg, String message, Object arg2) {
        write(message, arg, arg2);
    }

    public void logWithThree(Object arg, String message, Object arg2, Object arg3) {
        write(message, arg, arg2, arg3);
    }

    private void write(String message, Object... args) {
        Log.println(priority, "AppMeasurement", args.length == 0 ? message : message + ": " + TextUtils.join(", ", args));
    }
}
