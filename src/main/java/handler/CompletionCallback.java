package handler;

/**
 * Told when a background job, such as clearing the image cache, is done.
 */
public interface CompletionCallback {
    /**
     * Called once the job has finished; it carries no result or error.
     */
    void onComplete();
}
