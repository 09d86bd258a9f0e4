/*
 * Dismiss listener passed to ConsentForm.show; it ignores the outcome, including any FormError it
 * receives.
 */
package ads.manager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public void onConsentFormDismissed(FormError formError) {
    }
}
