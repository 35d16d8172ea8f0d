// Stand-in for R8's name of Material's CalendarItemStyle, whose factory is package-private.
package com.google.android.material.datepicker;

import android.content.Context;

public final class d_2 {
    /** The calendar item style read from the given style resource. */
    public static Object k(Context context, int style) {
        return CalendarItemStyle.create(context, style);
    }
}
