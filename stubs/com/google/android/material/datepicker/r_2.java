// Stand-in for R8's name of a Material date-picker class whose click ClickHandler kind 4 handles.
package com.google.android.material.datepicker;

public abstract class r_2 {
    public static int y;

    public abstract void d();
}
