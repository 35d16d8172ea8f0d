// Stand-in for Play services measurement's log: its levels and its tag.
package app.measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final EventLogger verbose = new EventLogger(Log.VERBOSE);
    public final EventLogger debug = new EventLogger(Log.DEBUG);
    public final EventLogger info = new EventLogger(Log.INFO);
    public final EventLogger warning = new EventLogger(Log.WARN);
    public final EventLogger serviceWarning = new EventLogger(Log.WARN);
    public final EventLogger warningNotUploaded = new EventLogger(Log.WARN);
    public final EventLogger error = new EventLogger(Log.ERROR);
    public final EventLogger serviceError = new EventLogger(Log.ERROR);
    public final EventLogger errorNotUploaded = new EventLogger(Log.ERROR);

    /** The tag the measurement log is written under. */
    public String getLogTag() {
        return "AppMeasurement";
    }
}
