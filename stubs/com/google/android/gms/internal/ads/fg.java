// Stand-in for a Google Mobile Ads internal class: a consent request, filled in field by field.
package com.google.android.gms.internal.ads;

import app.consent.DeviceInfo;

import display.ScreenInfo;

import java.util.List;

public final class fg {
    public final int kind;
    public DeviceInfo a;
    public boolean b;
    public Object c;
    public String d;
    public String e;
    public ScreenInfo f;
    public Object g;
    public com.google.android.gms.common.internal.s_2 h;
    public List i;

    public fg(int kind) {
        this.kind = kind;
    }
}
