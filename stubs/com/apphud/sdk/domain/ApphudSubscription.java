// Stand-in for Apphud's ApphudSubscription: a product id and whether it is active.
package com.apphud.sdk.domain;

public class ApphudSubscription {
    public final String productId;
    private final boolean active;

    public ApphudSubscription(final String productId, final boolean active) {
        this.productId = productId;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
