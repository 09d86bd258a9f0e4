// Stand-in for Play Core's review service calls (obfuscated name d_2): the review request, or the connected service.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.FailureNotifyingTask;
import review.ReviewBinderProxy;
import review.ReviewServiceConnection;
import review.ReviewServiceManager;

public final class d_2 extends FailureNotifyingTask {
    static final String SERVICE = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";

    public final f_2 manager;
    public final TaskCompletionSource source;
    public final ReviewServiceConnection connection;
    public final IBinder binder;

    /** Asks the review service for the review flow; the answer completes source. */
    public d_2(final f_2 manager, final TaskCompletionSource taskSource, final TaskCompletionSource source) {
        super(taskSource);
        this.manager = manager;
        this.source = source;
        this.connection = null;
        this.binder = null;
    }

    /** Takes the service binder once connected and runs the queued calls. */
    public d_2(final ReviewServiceConnection connection, final IBinder binder) {
        super();
        this.manager = null;
        this.source = null;
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void execute() {
        if (connection != null) {
            final ReviewServiceManager service = connection.manager;
            service.service = new ReviewBinderProxy(binder);
            service.logger.g("linkToDeath");
            try {
                binder.linkToDeath(service.deathRecipient, 0);
            } catch (RemoteException e) {
                service.logger.g("linkToDeath failed");
            }
            service.bound = false;
            for (final Object queued : service.pendingTasks) {
                ((Runnable) queued).run();
            }
            service.pendingTasks.clear();
            return;
        }
        final IBinder remote = ((ReviewBinderProxy) manager.a.service).binder;
        final Bundle options = new Bundle();
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE);
            data.writeString(manager.b);
            data.writeInt(1);
            options.writeToParcel(data, 0);
            data.writeStrongBinder(new e_2(manager, source));
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            source.trySetException(new RuntimeException(e));
        } finally {
            data.recycle();
        }
    }
}
