/*
 * Holds a key-event callback together with an integer kind, both fixed at construction.
 */
package app.gallery.view;

import android.view.KeyEvent;

public final class CallbackWrapper {
    public final int kind;
    public final KeyEvent.Callback callback;

    public CallbackWrapper(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
