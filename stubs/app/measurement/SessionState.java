// Stand-in for Play services measurement: the stored session values.
package app.measurement;

public final class SessionState {
    /** A session ends after this long, in milliseconds. */
    public long sessionTimeout = 1800000L;
    public final PreferencesStore.BooleanValue pendingSession = new PreferencesStore.BooleanValue();
    public final PreferencesStore.LongValue sessionStartTime = new PreferencesStore.LongValue();
    public final PreferencesStore.StringValue startReason = new PreferencesStore.StringValue();

    public boolean isSessionExpired(long now) {
        return now - sessionStartTime.get() > sessionTimeout;
    }
}
