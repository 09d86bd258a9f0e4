/*
 * Failure listener for a consent info update; it discards the FormError and starts nothing, so no
 * consent form is loaded afterwards.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
    }
}
