// Stand-in for an AppLovin creative-debugger screen; the debugger is never shown here, so its clicks do nothing.
package com.applovin.impl.a.a;

import android.view.View;

public final class a_2 {
    public static void e(a_2 screen, View view) {
    }
}
