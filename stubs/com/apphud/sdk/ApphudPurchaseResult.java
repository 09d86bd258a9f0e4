// Stand-in for Apphud's ApphudPurchaseResult: the purchase made, or the error.
package com.apphud.sdk;

import com.android.billingclient.api.Purchase;

public class ApphudPurchaseResult {
    private final Purchase purchase;
    private final ApphudError error;

    public ApphudPurchaseResult(final Purchase purchase, final ApphudError error) {
        this.purchase = purchase;
        this.error = error;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public ApphudError getError() {
        return error;
    }
}
