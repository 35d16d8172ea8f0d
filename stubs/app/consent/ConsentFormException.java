// Stand-in for Google UMP internals: a consent failure with its error code.
package app.consent;

public final class ConsentFormException extends RuntimeException {
    public final int code;

    public ConsentFormException(int code, String message) {
        super(message);
        this.code = code;
    }
}
