// Stand-in for a Google Mobile Ads internal class: the ad-id signals message. A new one is empty, so every field reads as its default.
package com.google.android.gms.internal.ads;

public final class p8 {
    public String deviceId = "";
    public int state;
    public boolean limited;
    public String info = "";

    public String t0() {
        return deviceId;
    }

    public int h0() {
        return state;
    }

    public boolean e0() {
        return limited;
    }

    public String u0() {
        return info;
    }
}
