package app.referrer;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play Store install referrer service interface.
 */
public interface ReferrerService {

    Bundle requestInstallReferrer(Bundle request) throws RemoteException;
}
