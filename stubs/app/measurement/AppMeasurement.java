// Stand-in for Play services measurement: the runtime a deep-link handler reads its parts from.
package app.measurement;

public final class AppMeasurement {
    public Scheduler scheduler;
    public PreferencesStore preferences;
    public MeasurementLogger logger;
    public ServiceConfig config;
    public String customAppId;
    public boolean deepLinkSuppressed;

    public boolean isDeepLinkSuppressed() {
        return deepLinkSuppressed;
    }

    /** Fails when a part of the runtime has not been made. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkStore(PreferencesStore store) {
        checkComponent(store);
    }
}
