// Stand-in for WorkManager's ConstraintTrackingWorker: runs the worker named in its input only while the
// work's constraints are met (TaskRunnable kind 7); the result arrives in mFuture.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.task.TaskRunnable;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters mWorkerParameters;
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();
    public ListenableWorker mDelegate;

    public ConstraintTrackingWorker(final Context appContext, final WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        mWorkerParameters = workerParameters;
    }

    @Override
    public SettableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 7));
        return mFuture;
    }
}
