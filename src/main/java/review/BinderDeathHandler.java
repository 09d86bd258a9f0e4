/*
 * Responds to the death of a remote service's binder by failing every outstanding call with a
 * RemoteException that names the service, then clearing the manager's pending state. The kind
 * given at construction decides the cast: 0 treats target as a ReviewServiceManager and any other
 * value treats it as a RemoteServiceManager.
 */
package review;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import remoteservice.RemoteServiceManager;
import remoteservice.RemoteServiceTask;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    /**
     * Cast in binderDied according to kind; a target of the wrong type for its kind throws
     * ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public BinderDeathHandler(Object target, int type) {
        kind = type;
        this.target = target;
    }

    // Fails every pending call once the remote binder is gone
    @Override
    public final void binderDied() {
        switch (kind) {
            case 0:
                ReviewServiceManager ra = (ReviewServiceManager) target;
                ra.logger.g("reportBinderDeath");
                if (ra.listenerRef.get() != null) {
                    throw new ClassCastException();
                }
                ra.logger.g("%s : Binder has died.", ra.serviceName);
                ArrayList tasks = ra.pendingTasks;
                // The size is read once before the loop, so tasks must not be added to the list
                // while it runs.
                int size = tasks.size();
                for (int index = 0; index < size; index++) {
                    FailureNotifyingTask task = (FailureNotifyingTask) tasks.get(index);
                    RemoteException remoteException = new RemoteException(String.valueOf(ra.serviceName).concat(" : Binder has died."));
                    TaskCompletionSource taskCompletionSource = task.taskSource;
                    // Tasks built without a source have nothing to fail, so they are skipped.
                    if (taskCompletionSource != null) {
                        taskCompletionSource.trySetException(remoteException);
                    }
                }
                // Cleared after the loop so that each task is failed once and none of them remains
                // queued.
                ra.pendingTasks.clear();
                // cleanUp runs under the manager lock, the same lock that ConnectTask and
                // DisconnectTask hold while they change connection state.
                synchronized (ra.lock) {
                    ra.cleanUp();
                }
                break;
            default:
                RemoteServiceManager manager = (RemoteServiceManager) target;
                manager.logger.log("reportBinderDeath");
                if (manager.listenerRef.get() != null) {
                    throw new ClassCastException();
                }
                manager.logger.log("%s : Binder has died.", manager.serviceName);
                ArrayList tasks2 = manager.pendingTasks;
                int size2 = tasks2.size();
                for (int index = 0; index < size2; index++) {
                    RemoteServiceTask task2 = (RemoteServiceTask) tasks2.get(index);
                    RemoteException remoteException2 = new RemoteException(String.valueOf(manager.serviceName).concat(" : Binder has died."));
                    task2.fail(remoteException2);
                }
                tasks2.clear();
                synchronized (manager.lock) {
                    // The sources list is iterated and cleared under manager.lock, so no source can be
                    // added midway and missed.
                    for (Object source : manager.completionSources) {
                        TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) source;
                        RemoteException remoteException3 = new RemoteException(String.valueOf(manager.serviceName).concat(" : Binder has died."));
                        // trySetException leaves sources that have already completed unchanged
                        // rather than throwing.
                        taskCompletionSource2.trySetException(remoteException3);
                    }
                    manager.completionSources.clear();
                }
                break;
        }
    }
}
