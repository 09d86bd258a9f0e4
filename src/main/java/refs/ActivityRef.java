package refs;

import android.app.Activity;

import billing.BillingState;

/**
 * Holds the screen that the billing status is delivered to.
 */
public class ActivityRef {

    public final Activity activity;
    public int status;

    public ActivityRef(final Activity activity) {
        this.activity = activity;
    }

    public void onStatus(final int status) {
        this.status = status;
        BillingState.callback = this;
    }
}
