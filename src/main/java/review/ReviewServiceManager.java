/*
 * Manages a bound connection to the review service. connect runs a task directly when connected,
 * queues it while a bind is under way, or starts a bind through a ReviewServiceConnection.
 * pendingTasks holds queued work and completionSources holds sources still waiting; cleanUp fails
 * every waiting source under lock. getHandler lazily creates a single handler thread.
 */
package review;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.emoji2.text.q_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Binds to the review service on demand. Tasks queue while binding and run on the manager's own
 * handler thread once the service is connected.
 */
public class ReviewServiceManager {

    public final Context context;
    public final q_2 logger;
    public final String serviceName;
    public final Intent serviceIntent;
    public final ArrayList pendingTasks = new ArrayList();
    public final HashSet completionSources = new HashSet();
    public final Object lock = new Object();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final AtomicReference listenerRef = new AtomicReference();
    public final IBinder.DeathRecipient deathRecipient = new BinderDeathHandler(this, 0);
    /**
     * bound means a bind was requested and not given up; together with service it picks the branch
     * taken in connect.
     */
    public boolean bound;
    public ServiceConnection serviceConnection;
    public IInterface service;
    private Handler handler;

    public ReviewServiceManager(Context context, q_2 logger, String serviceName, Intent serviceIntent) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.serviceIntent = serviceIntent;
    }

    /**
     * synchronized so racing first calls cannot start two threads; the thread and handler are
     * created once and returned on every later call.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(serviceName, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /**
     * Runs the task at once when connected, queues it while a bind is under way, or starts the
     * bind. A failed bind fails every queued task.
     */
    public static void connect(ReviewServiceManager manager, com.google.android.play.core.review.d_2 task) {
        Object pending = task;
        // With no service and no bind under way, the task is queued before binding so that a
        // failed bind also fails it.
        if (manager.service == null && !manager.bound) {
            manager.logger.g("Initiate binding to the service.");
            manager.pendingTasks.add(pending);
            manager.serviceConnection = new ReviewServiceConnection(manager);
            // Set before calling bindService, and reset below if bindService returns false.
            manager.bound = true;
            if (!manager.context.bindService(manager.serviceIntent, manager.serviceConnection, Context.BIND_AUTO_CREATE)) {
                manager.logger.g("Failed to bind to the service.");
                manager.bound = false;
                // Only FailureNotifyingTask entries carry a completion source to fail; other
                // queued tasks are simply dropped by the clear below.
                for (Object queued : manager.pendingTasks) {
                    if (queued instanceof FailureNotifyingTask) {
                        TaskCompletionSource source = ((FailureNotifyingTask) queued).taskSource;
                        if (source != null) {
                            source.trySetException(new RemoteException("Failed to bind to the service."));
                        }
                    }
                }
                // With the queue empty and bound false, the next connect starts a fresh bind.
                manager.pendingTasks.clear();
            }
        } else if (manager.bound) {
            manager.logger.g("Waiting to bind to the service.");
            // A bind is in progress but no service exists yet, so the task waits behind those
            // already queued.
            manager.pendingTasks.add(pending);
        } else {
            ((Runnable) pending).run();
        }
    }

    /**
     * Fails every completion source still waiting, then forgets them.
     */
    public void cleanUp() {
        // Failing and clearing happen under the same lock, so the set cannot change between the
        // two steps.
        synchronized (lock) {
            // Each source gets its own exception: with serviceName "x" the message is "x : Binder
            // has died.", and a null name gives "null : Binder has died.".
            for (Object source : completionSources) {
                ((TaskCompletionSource) source).trySetException(
                        new RemoteException(String.valueOf(serviceName).concat(" : Binder has died.")));
            }
            completionSources.clear();
        }
    }
}
