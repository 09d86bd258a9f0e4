// Stand-in for Google UMP's UserMessagingPlatform: one ConsentInformation per application; forms load at once.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(final Context context) {
        final Context app = context.getApplicationContext();
        if (information == null || information.context != app) {
            information = new ConsentInformation(app);
        }
        return information;
    }

    /** Like the real SDK, fails with INVALID_OPERATION (3) when no form is available. */
    public static void loadConsentForm(final Context context, final OnConsentFormLoadSuccessListener onSuccess,
            final OnConsentFormLoadFailureListener onFailure) {
        final ConsentInformation info = getConsentInformation(context);
        if (info.isConsentFormAvailable()) {
            // Here the form loads at once on the calling thread, while UMP loads it asynchronously
            // from the network.
            onSuccess.onConsentFormLoadSuccess(new ConsentForm(info));
        } else {
            onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
