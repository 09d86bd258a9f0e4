// Stand-in for the work manager's future forwarding listener: copies the delegate's result into the worker's future.
package futures;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.Future;

public final class ResultForwarder implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object future;
    public final boolean flag;

    public ResultForwarder(int kind, Object owner, Object future, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
        this.flag = flag;
    }

    /**
     * Kind 10: a retry result when constraints became unmet meanwhile, else the delegate's result
     * (a failure result when it threw).
     */
    @Override
    public void run() {
        if (kind != 10) {
            return;
        }
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) owner;
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.mFuture.set(new androidx.work.k_2());
                return;
            }
            Object result;
            try {
                result = ((Future) future).get();
            } catch (Exception e) {
                result = new androidx.work.j();
            }
            worker.mFuture.set(result);
        }
    }
}
