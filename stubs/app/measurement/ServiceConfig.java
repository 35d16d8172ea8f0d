// Stand-in for Play services measurement: its configuration. No server values come here, so every flag reads as its default.
package app.measurement;

public final class ServiceConfig {
    public long getLong(String appId, FlagKey flag) {
        return (Long) flag.defaultValue;
    }

    public boolean isFlagEnabled(String appId, FlagKey flag) {
        return (Boolean) flag.defaultValue;
    }

    /** Whether engagement time goes unrecorded when the app goes to the background; by default it is recorded. */
    public boolean shouldSkipEngagement() {
        return false;
    }
}
