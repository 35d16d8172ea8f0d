// Stand-in for Play services measurement: where events and user properties go; analytics records nothing here.
package app.measurement;

import android.os.Bundle;

public final class EventStore {
    public Object host;

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
    }

    public void logEventAt(long timestamp, Bundle params, String origin, String name) {
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkRules, long timestamp) {
    }
}
