// Stand-in for Play Core's ReviewException (obfuscated name a_2): a failed review request with its status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

public final class a_2 extends Exception {
    public final Status a;

    public a_2(final Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.a = status;
    }
}
