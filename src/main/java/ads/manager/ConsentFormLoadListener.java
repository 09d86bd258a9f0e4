/*
 * Shows a loaded consent form only while the shared AdManager's consent status is REQUIRED; for
 * any other status the loaded form is dropped. ConsentUpdateListener creates it with the manager's
 * MainActivity, which hosts the form, and the form gets a dismiss listener that ignores the
 * result.
 */
package ads.manager;

import com.belromex.intrace.extensions.AdManager;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final AdManager manager;
    public final MainActivity activity;

    public ConsentFormLoadListener(AdManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (manager.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new ConsentFormDismissListener());
        }
    }
}
