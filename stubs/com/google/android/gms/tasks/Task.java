// Stand-in for Google Play services tasks' Task: the result of work that may finish later.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> onFailure = new ArrayList<>();

    /** Completes the task; a null exception means it succeeded with result. */
    void complete(TResult result, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(onFailure);
            onFailure.clear();
        }
        if (exception != null) {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** No task here can be cancelled. */
    public boolean isCanceled() {
        return false;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Throws a plain RuntimeException, where the library throws RuntimeExecutionException
            // wrapping the cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** The listener runs on executor once the task fails; it never runs if the task succeeds. */
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onFailure(exception));
        synchronized (this) {
            if (!complete) {
                onFailure.add(call);
                return this;
            }
        }
        if (exception != null) {
            call.run();
        }
        return this;
    }
}
