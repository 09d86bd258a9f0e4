/*
 * Forwards Android binding events to the manager's handler, so connection setup and teardown run
 * there and not on the thread that delivers the callback.
 */
package review;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ReviewServiceConnection implements ServiceConnection {
    public final ReviewServiceManager manager;

    public ReviewServiceConnection(ReviewServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ReviewServiceManager manager = this.manager;
        manager.logger.g("ServiceConnectionImpl.onServiceConnected(%s)", name);

        com.google.android.play.core.review.d_2 connectionTask = new com.google.android.play.core.review.d_2(this, service);
        manager.getHandler().post(connectionTask);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ReviewServiceManager manager = this.manager;
        manager.logger.g("ServiceConnectionImpl.onServiceDisconnected(%s)", name);

        // Type 1 selects the DisconnectTask branch that unlinks the death recipient and clears the
        // service reference.
        DisconnectTask task = new DisconnectTask(this, 1);
        manager.getHandler().post(task);
    }
}
