// Stand-in for WorkManager's SettableFuture (a ListenableFuture set once): hands on to CompletableFuture.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class SettableFuture extends CompletableFuture<Object> {

    /** Sets the result; false when it was already set. */
    public boolean set(final Object value) {
        return complete(value);
    }

    /** Runs listener on executor once the result is set. */
    public void addListener(final Runnable listener, final Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
