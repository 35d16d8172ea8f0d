// Stand-in for Play services measurement: the session flags; analytics records nothing here, so they are off.
package app.measurement;

public final class MeasurementFlags {
    public static final FlagKey resetOnNewSession = new FlagKey("reset_on_new_session", false);
    public static final FlagKey sessionAutoInitParam = new FlagKey("session_auto_init_param", false);
    public static final FlagKey sessionStartReason = new FlagKey("session_start_reason", false);
}
