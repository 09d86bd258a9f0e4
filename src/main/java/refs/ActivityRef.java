package refs;

import android.app.Activity;

import app.core.AppController;
import billing.BillingState;

import com.apphud.sdk.Apphud;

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
        // With the billing status known, Apphud starts and hands its paywalls to the controller.
        Apphud.setListener(new AppController());
        Apphud.start(activity, "APPHUD_API_KEY");
    }
}
