// Stand-in for Play services measurement: the flags a deep-link handler reads.
package app.measurement;

public final class Flags {
    /** How long a stored deep link stays fresh, in milliseconds. */
    public static final FlagKey DEEP_LINK_TTL = new FlagKey("deep_link_ttl", 3600000L);
}
