package app.callback;

/**
 * The rating request that BackgroundTask kind 3 sends and reports back to (m3_2 kinds 1 and 2).
 */
public interface RatingHost {
}
