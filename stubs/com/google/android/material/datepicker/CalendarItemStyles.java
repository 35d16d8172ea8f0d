// Reaches the package-private factory of Material's CalendarItemStyle.
package com.google.android.material.datepicker;

import android.content.Context;

public final class CalendarItemStyles {
    /** The calendar item style read from the given style resource. */
    public static Object create(Context context, int style) {
        return CalendarItemStyle.create(context, style);
    }
}
