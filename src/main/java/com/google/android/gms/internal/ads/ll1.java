/*
 * Accepts only the values 0 and 1: a returns true for those and false for every other int, through
 * one shared instance.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements ai1 {

    public static final ll1 a = new ll1();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1;
    }
}
