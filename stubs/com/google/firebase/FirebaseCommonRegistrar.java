// Stand-in for Firebase common's registrar: the value clean-up its version components use.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /**
     * Versions are joined as "name/version" with spaces between entries, so both characters
     * become '_' in a value.
     */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
