// Stand-in for Play Core's review flow callback (obfuscated name e_2): the service's answer completes the request.
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.DisconnectTask;
import review.ReviewCallbackStub;

public final class e_2 extends ReviewCallbackStub {
    public final f_2 manager;
    public final TaskCompletionSource source;

    public e_2(final f_2 manager, final TaskCompletionSource source) {
        this.manager = manager;
        this.source = source;
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    /** The review flow info: releases the connection and completes with the confirmation intent. */
    public void zzb(final Bundle bundle) {
        f_2.c.g("onGetLaunchReviewFlowInfo");
        manager.a.a().post(new DisconnectTask(manager.a, 0));
        final PendingIntent intent = bundle == null ? null : (PendingIntent) bundle.getParcelable("confirmation_intent");
        source.trySetResult(intent);
    }
}
