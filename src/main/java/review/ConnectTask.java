/*
 * Handles one connect request for the review service manager. Under the manager lock it records
 * the completion source, attaches a completion listener to its task, raises the connection count
 * and then calls ReviewServiceManager.connect with the callback.
 */
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

import listeners.CompleteListener;

public final class ConnectTask extends FailureNotifyingTask {
    public final ReviewServiceManager manager;
    public final TaskCompletionSource completionSource;
    public final com.google.android.play.core.review.d_2 connectionCallback;

    public ConnectTask(ReviewServiceManager manager, TaskCompletionSource taskSource, TaskCompletionSource completionSource, com.google.android.play.core.review.d_2 connectionCallback) {
        super(taskSource);
        this.completionSource = completionSource;
        this.connectionCallback = connectionCallback;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        synchronized (manager.lock) {
            final ReviewServiceManager reviewService = manager;
            final TaskCompletionSource ts = completionSource;
            // Added under the lock, so BinderDeathHandler, which fails and clears
            // completionSources under the same lock, either sees this source or finishes before it
            // is added.
            reviewService.completionSources.add(ts);
            ts.getTask().addOnCompleteListener(new CompleteListener(28, reviewService, ts));

            // getAndIncrement returns the old count, so a value above zero means another call
            // already holds the connection. The count is raised either way, and DisconnectTask
            // lowers it again.
            if (manager.connectionCount.getAndIncrement() > 0) {
                manager.logger.g("Already connected to the service.");
            }

            ReviewServiceManager.connect(manager, connectionCallback);
        }
    }
}
