/*
 * After a consent info update succeeds, starts loading the consent form only when three checks
 * pass in order. The user must be in the EEA according to EventLogger.isInEea, the consent info
 * must report a form as available, and the user must lack premium access. A loaded form is handed
 * to ConsentFormLoadListener.
 */
package ads.manager;

import com.belromex.intrace.extensions.AdManager;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import geo.EventLogger;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final AdManager manager;

    public ConsentUpdateListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity activity = manager.activity;
        if (EventLogger.isInEea(activity)) {
            if (manager.consentInfo.isConsentFormAvailable()) {
                if (!PremiumActivity.hasPremiumAccess()) {
                    // An exception thrown while starting the form load is caught and dropped, so
                    // it does not reach the consent SDK's callback caller.
                    try {
                        UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoadListener(manager, activity),
                                new ConsentFormLoadFailureListener());
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }
}
