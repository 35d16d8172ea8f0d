/*
 * Captures the arguments of one property change so it can run later as a Runnable; run forwards
 * previous, current, timestamp and replace to the processor's applyPropertyChange.
 */
package app.measurement;

public final class ConditionalUpdateTask implements Runnable {
    public final EventProcessor processor;
    public final ConditionalProperty previous, current;
    public final long timestamp;
    public final boolean replace;

    @Override
    public final void run() {
        // The final argument is always null from this task.
        this.processor.applyPropertyChange(this.previous, this.current, this.timestamp, this.replace, null);
    }

    public ConditionalUpdateTask(EventProcessor processor, ConditionalProperty previous, ConditionalProperty current, long timestamp, boolean replace) {
        this.processor = processor;
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
        this.replace = replace;
    }
}
