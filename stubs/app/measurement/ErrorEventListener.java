// Stand-in for Play services measurement: where an error event is reported.
package app.measurement;

import android.os.Bundle;

public interface ErrorEventListener {
    void logError(String origin, Bundle params);
}
