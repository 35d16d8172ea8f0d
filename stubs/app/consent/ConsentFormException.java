// Stand-in for Google UMP internals: a consent failure with its error code.
package app.consent;

import com.google.android.ump.FormError;

public final class ConsentFormException extends RuntimeException {
    public final int code;

    public ConsentFormException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error a consent form listener is given for this failure. */
    public FormError toFormError() {
        return new FormError();
    }
}
