// Stand-in for WorkManager's ListenableWorker: a unit of background work whose result arrives in a future.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(final Context appContext, final WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public Executor getTaskExecutor() {
        return params.taskExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    /** Starts the work; the returned future receives its result (j, k_2 or the worker's own). */
    public abstract SettableFuture startWork();
}
