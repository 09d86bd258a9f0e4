// Stand-in for Play services' TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(final T result) {
        return task.complete(result, null);
    }

    public boolean trySetException(final Exception exception) {
        return task.complete(null, exception);
    }
}
