// Stand-in for Play services' Task: an in-process result that completes once, with or without an error.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    /** Completes the task; false when it was already complete. Listeners run once, on the main thread. */
    boolean complete(final T value, final Exception error) {
        final List<OnCompleteListener<T>> toCall;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (final OnCompleteListener<T> listener : toCall) {
            deliver(listener);
        }
        return true;
    }

    private void deliver(final OnCompleteListener<T> listener) {
        final Looper main = Looper.getMainLooper();
        if (main == null || main.isCurrentThread()) {
            listener.onComplete(this);
        } else {
            new Handler(main).post(() -> listener.onComplete(this));
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * This stub has no cancellation, so success means complete with no exception, while Play
     * services' Task also excludes a cancelled task.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        deliver(listener);
        return this;
    }
}
