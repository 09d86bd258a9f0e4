// Stand-in for Apphud's ApphudNonRenewingPurchase: a one-time purchase, active or not.
package com.apphud.sdk.domain;

public class ApphudNonRenewingPurchase {
    public final String productId;
    private final boolean active;
    private final boolean consumable;

    public ApphudNonRenewingPurchase(final String productId, final boolean active, final boolean consumable) {
        this.productId = productId;
        this.active = active;
        this.consumable = consumable;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isConsumable() {
        return consumable;
    }
}
