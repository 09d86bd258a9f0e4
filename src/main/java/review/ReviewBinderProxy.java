/*
 * Wraps a remote IBinder so it can be held as a ReviewInterface and returned through asBinder.
 */
package review;

import android.os.IBinder;
import android.os.IInterface;

public final class ReviewBinderProxy implements ReviewInterface, IInterface {
    public final IBinder binder;

    public ReviewBinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
