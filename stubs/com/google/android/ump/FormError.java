// Stand-in for Google UMP's FormError (no members are read).
package com.google.android.ump;

public final class FormError {
}
