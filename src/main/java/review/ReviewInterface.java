package review;

import android.os.IInterface;

/**
 * The review service interface, shared by the client proxy and the callback stub.
 */
public interface ReviewInterface extends IInterface {
}
