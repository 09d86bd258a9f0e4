// Stand-in for Play Core's queued connect call (obfuscated name u7.h_2): runs a ConnectTask on the service handler.
package u7;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.d_2;

import review.ConnectTask;
import review.FailureNotifyingTask;

public final class h_2 extends FailureNotifyingTask {
    public final ConnectTask task;

    public h_2(final k_2 connection, final TaskCompletionSource taskSource, final TaskCompletionSource completionSource,
            final d_2 request) {
        super(taskSource);
        this.task = new ConnectTask(connection, taskSource, completionSource, request);
    }

    @Override
    public void execute() {
        task.execute();
    }
}
