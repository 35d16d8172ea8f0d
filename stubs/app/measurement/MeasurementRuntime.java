// Stand-in for Play services measurement: the runtime and its parts. Analytics records nothing here, so it is never enabled.
package app.measurement;

public final class MeasurementRuntime {
    public SessionState sessionState;
    public Object clock;
    public MeasurementLogger logger;
    public ServiceConfig config;
    public PreferencesStore preferences;
    public EventStore eventStore;
    public final SessionManager sessionManager = new SessionManager();

    public boolean isEnabled() {
        return false;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static void verifyStorage(SessionState state) {
        AppMeasurement.checkComponent(state);
    }

    public static void verifyLogger(MeasurementLogger logger) {
        AppMeasurement.checkComponent(logger);
    }

    public static void verifyEventStore(EventStore store) {
        AppMeasurement.checkComponent(store);
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException("Not supported");
    }

    /** What is reset when a session starts; nothing is kept here. */
    public static final class SessionManager {
        public void onNewSession() {
        }
    }
}
