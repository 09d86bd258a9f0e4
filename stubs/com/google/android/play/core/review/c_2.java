// Stand-in for Play Core's ReviewManager (obfuscated name c_2): holds the review service client.
package com.google.android.play.core.review;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class c_2 {
    public final f_2 a;

    public c_2(final f_2 manager) {
        this.a = manager;
    }

    /** Starts the review flow's confirmation intent from the activity; without one there is nothing to show. */
    public void launchReviewFlow(final Activity activity, final Object reviewInfo) {
        if (reviewInfo == null) {
            return;
        }
        try {
            activity.startIntentSender(((PendingIntent) reviewInfo).getIntentSender(), null, 0, 0, 0);
        } catch (final IntentSender.SendIntentException e) {
            f_2.c.g("launchReviewFlow failed");
        }
    }
}
