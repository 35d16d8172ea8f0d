// Stand-in for an AppLovin creative-debugger list item; the debugger is never shown here, so its clicks do nothing.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public final class c_2 {
    public static void a(c_2 item, View view) {
    }
}
