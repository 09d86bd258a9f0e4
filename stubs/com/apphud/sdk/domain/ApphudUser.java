// Stand-in for Apphud's ApphudUser: the user id.
package com.apphud.sdk.domain;

public class ApphudUser {
    public final String userId;

    public ApphudUser(final String userId) {
        this.userId = userId;
    }
}
