package status;

import refs.ActivityRef;

/**
 * Hands the billing connection status to its callback.
 */
public class StatusHolder {

    public ActivityRef callback;

    public void deliver(final int status) {
        if (callback != null) {
            callback.onStatus(status);
        }
    }
}
