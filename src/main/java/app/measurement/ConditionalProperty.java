/*
 * Holds a source, label, timestamp, triggerable flag and expiry; only active is mutable, and it
 * starts false.
 */
package app.measurement;

public final class ConditionalProperty {

    public final long expiry;
    public final boolean triggerable;
    public final String source;
    public boolean active;
    public final String label;
    public final long timestamp;

    public ConditionalProperty(String s, String label, long j, boolean triggerable, long expiry) {
        source = s;
        this.label = label;
        timestamp = j;
        active = false;
        this.triggerable = triggerable;
        this.expiry = expiry;
    }

    /**
     * The timestamp comes first here; triggerable defaults to false and expiry to 0.
     */
    public ConditionalProperty(long j, String s, String label) {
        this(s, label, j, false, 0);
    }
}
