// Stand-in for a Google Mobile Ads internal class: argument checks, and where the consent form keeps its storage keys.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.Set;

public final class gk1 {
    /** Rejects a null argument with the given message. */
    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Where a consent-form storage key is kept: b the preferences file (the app's default one), c the key. */
    public static m3_2 C(Context context, String key) {
        return new m3_2(0, key, context.getPackageName() + "_preferences");
    }

    /** Removes the given consent-form storage keys from where C keeps them. */
    public static void M(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
