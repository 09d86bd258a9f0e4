/*
 * Client-side binder proxy for the install referrer service. It writes the interface token and the
 * request bundle into a parcel, sends transaction 1, and reads back an optional result bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import parcel.ParcelCodec;

public final class InstallReferrerServiceProxy implements ReferrerService, IInterface {
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final Bundle requestInstallReferrer(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelCodec.LOADED;
        // The leading 1 marks a present bundle, matching the reply side, where 0 means null; a
        // null request throws at writeToParcel.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException runtimeException) {
            // On a runtime failure the reply is recycled before rethrowing. On success it stays
            // usable so the result can be read. The finally block recycles data in both cases.
            reply.recycle();
            throw runtimeException;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A 0 flag yields null. Otherwise the bundle is rebuilt from the reply before the reply is
        // recycled.
        Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return result;
    }
}
