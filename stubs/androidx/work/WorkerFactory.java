// Stand-in for WorkManager's WorkerFactory: builds workers by class name through their
// (Context, WorkerParameters) constructor.
package androidx.work;

import android.content.Context;

public class WorkerFactory {

    /** The named worker, or null when the class is missing, is no worker or cannot be built. */
    public final ListenableWorker createWorkerWithDefaultFallback(final Context appContext,
            final String workerClassName, final WorkerParameters workerParameters) {
        try {
            return Class.forName(workerClassName).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, workerParameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.get().a(e);
            return null;
        }
    }
}
