/*
 * Callback for a finished Play services task. Only kind 28 does anything: it takes the
 * ReviewServiceManager passed as owner and removes source from that manager's completionSources.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.ReviewServiceManager;

/**
 * Task completion callback; kind 28 drops the finished completion source from the review
 * service manager.
 */
public final class CompleteListener implements OnCompleteListener {

    /**
     * Selects the action in onComplete. Only 28 is handled, and any other value makes onComplete
     * do nothing.
     */
    public final int kind;
    public final Object owner;
    public final Object source;

    public CompleteListener(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 28) {
            ReviewServiceManager manager = (ReviewServiceManager) owner;
            // The removal runs while holding the manager's lock object, so it cannot overlap with
            // other code that synchronizes on that same lock.
            synchronized (manager.lock) {
                manager.completionSources.remove(source);
            }
        }
    }
}
