// Stand-in for Google UMP's ConsentInformation: the app's consent state; a test sets consentStatus and consentFormAvailable.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class ConsentInformation {
    /** The application this state belongs to (one ConsentInformation per app). */
    final Context context;
    public int consentStatus = ConsentStatus.UNKNOWN;
    public boolean consentFormAvailable;

    ConsentInformation(final Context context) {
        this.context = context;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    /** Nothing is fetched: the update succeeds at once with the state as set. */
    public void requestConsentInfoUpdate(final Activity activity, final ConsentRequestParameters parameters,
            final OnConsentInfoUpdateSuccessListener onSuccess, final OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
