// Stand-in for Google UMP's ConsentForm: showing it records consent as obtained and dismisses at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(final ConsentInformation information) {
        this.information = information;
    }

    public void show(final Activity activity, final OnConsentFormDismissedListener listener) {
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
