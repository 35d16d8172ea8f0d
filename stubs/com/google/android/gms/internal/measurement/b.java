// Stand-in for a Play services measurement internal class: a named event with its time and parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class b implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public b(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params == null ? new HashMap<>() : params;
    }

    /** A copy with its own parameter map. */
    @Override
    public b clone() {
        return new b(name, timestamp, new HashMap<>(params));
    }
}
