// Stand-in for a Crashlytics background worker (no name of its own in the app): runs tasks one after another.
package m9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** submit: queues the task. */
    public void a(final Runnable task) {
        executor.execute(task);
    }
}
