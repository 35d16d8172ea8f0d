// Stand-in for Play services measurement: its log, as far as a deep-link handler reads it.
package app.measurement;

public final class Logger2 {
    /** The tag the measurement log is written under. */
    public String getLogTag() {
        return "AppMeasurement";
    }
}
