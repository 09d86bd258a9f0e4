// Stand-in for Play services' Tasks: already completed tasks.
package com.google.android.gms.tasks;

/**
 * Play services' Tasks also has await and whenAll; not here.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(final Exception exception) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetException(exception);
        return source.getTask();
    }
}
