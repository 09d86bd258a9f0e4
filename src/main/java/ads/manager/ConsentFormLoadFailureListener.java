/*
 * Failure listener for UserMessagingPlatform.loadConsentForm that does nothing, so a consent form
 * that fails to load is never shown.
 */
package ads.manager;

import androidx.annotation.NonNull;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(@NonNull FormError formError) {
    }
}
