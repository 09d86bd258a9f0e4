package remoteservice;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call queued for a remote service; fail hands the error to its completion source, if any.
 */
public abstract class RemoteServiceTask implements Runnable {

    public final TaskCompletionSource source;

    public RemoteServiceTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    public void fail(Exception exception) {
        if (source != null) {
            source.trySetException(exception);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }
}
