package listeners;

/**
 * A load that ends in success or failure, such as the splash configuration.
 */
public interface BooleanCallback {
    void onStart();

    /**
     * The Boolean is boxed, so unboxing a null result throws.
     */
    void onResult(Boolean result);
}
