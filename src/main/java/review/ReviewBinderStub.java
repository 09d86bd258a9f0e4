/*
 * Receives incoming review callback transactions on a local binder. onTransact checks the
 * interface token and reads transaction 2 as an optional Bundle. It then passes the Bundle to the
 * callback method of this object, which must also be the cast subtype.
 */
package review;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class ReviewBinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel reader, Parcel writer, int flags) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself
        if (transactionId > 16777215) {
            if (super.onTransact(transactionId, reader, writer, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match this descriptor.
            reader.enforceInterface(getInterfaceDescriptor());
        }

        com.google.android.play.core.review.e_2 reviewCallback = (com.google.android.play.core.review.e_2) this;

        if (transactionId == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // A leading int of 0 marks a null Bundle; any other value means a Bundle follows.
            Bundle bundle = reader.readInt() == 0 ? null : creator.createFromParcel(reader);
            int dataAvail = reader.dataAvail();
            // Leftover bytes mean the sender wrote more than this reader expects, so the call is
            // rejected rather than partly read.
            if (dataAvail > 0) {
                throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
            }
            reviewCallback.zzb(bundle);
            return true;
        }
        // Returning false tells Binder that the transaction code was not handled.
        return false;
    }
}
