// Stand-in for Play services measurement: a part of the runtime, holding the runtime it belongs to.
package app.measurement;

public final class MeasurementHolder {
    public Object host;
}
