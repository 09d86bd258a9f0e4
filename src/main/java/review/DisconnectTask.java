/*
 * Runs a teardown step for the review service connection, where opType picks both the action and
 * the type that owner is cast to.
 */
package review;

import android.content.Context;
import android.content.ServiceConnection;

public final class DisconnectTask extends FailureNotifyingTask {
    public final Object owner;
    public final int opType;

    public DisconnectTask(Object owner, int type) {
        super();
        opType = type;
        this.owner = owner;
    }

    // opType 0 releases one use of the connection; otherwise the service has disconnected
    @Override
    public final void execute() {
        switch (opType) {
            case 0:
                ReviewServiceManager reviewService = (ReviewServiceManager) owner;
                synchronized (reviewService.lock) {
                    // The get check keeps the counter from going below zero. With count 2 it
                    // becomes 1 and the binding stays open; with count 1 it becomes 0 and the
                    // service is unbound; with count 0 it stays 0 and only cleanup runs.
                    if (reviewService.connectionCount.get() > 0 && reviewService.connectionCount.decrementAndGet() > 0) {
                        reviewService.logger.g("Leaving the connection open for other ongoing calls.");
                    } else {
                        if (reviewService.service != null) {
                            reviewService.logger.g("Unbind from service.");
                            Context context = reviewService.context;
                            ServiceConnection serviceConnection = reviewService.serviceConnection;
                            context.unbindService(serviceConnection);
                            reviewService.bound = false;
                            reviewService.service = null;
                            reviewService.serviceConnection = null;
                        }
                        reviewService.cleanUp();
                    }
                }
                break;
            default:
                ReviewServiceConnection conn = (ReviewServiceConnection) owner;
                ReviewServiceManager manager = conn.manager;
                manager.logger.g("unlinkToDeath");
                ((ReviewBinderProxy) manager.service).binder.unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                break;
        }
    }
}
