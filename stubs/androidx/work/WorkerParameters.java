// Stand-in for WorkManager's WorkerParameters: what a worker is built with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final Executor backgroundExecutor;
    public final Executor taskExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(final UUID id, final Data inputData, final Executor backgroundExecutor,
            final Executor taskExecutor, final WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
        this.taskExecutor = taskExecutor;
        this.workerFactory = workerFactory;
    }
}
