// Stand-in for Play services measurement: the app going to the background, at a wall-clock and an elapsed time.
package app.measurement;

import com.google.android.gms.internal.measurement.b9;

public final class BackgroundEvent {
    public final b9 owner;
    public final long timestamp;
    public final long elapsed;

    public BackgroundEvent(b9 owner, long timestamp, long elapsed) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }
}
