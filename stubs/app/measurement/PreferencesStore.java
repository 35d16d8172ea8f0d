// Stand-in for Play services measurement: the values it keeps between runs.
package app.measurement;

public final class PreferencesStore {
    public final StringValue deepLink = new StringValue();
    public final LongValue deepLinkTimestamp = new LongValue();
    public final BooleanValue inBackground = new BooleanValue();

    public static final class StringValue {
        public String value;

        public void set(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class LongValue {
        public long value;

        public void set(long value) {
            this.value = value;
        }

        public long get() {
            return value;
        }
    }

    public static final class BooleanValue {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }
}
