// Stand-in for Play services measurement: where a change of conditional property is applied; analytics records nothing here.
package app.measurement;

public final class EventProcessor {
    public void applyPropertyChange(ConditionalProperty previous, ConditionalProperty current, long timestamp, boolean replace, Object extra) {
    }
}
