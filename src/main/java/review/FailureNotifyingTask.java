/*
 * Runnable base whose run calls execute and passes any Exception to the task source as a failure,
 * so errors reach the waiting caller instead of the thread running the task.
 */
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FailureNotifyingTask implements Runnable {
    public final TaskCompletionSource taskSource;

    /**
     * Without a source, exceptions thrown by execute are swallowed.
     */
    public FailureNotifyingTask() {
        this.taskSource = null;
    }

    public FailureNotifyingTask(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }
}
