// Stand-in for Play Billing's BillingClient: connects with a test-chosen response code, owns no purchases.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    /** Response code startConnection reports; a test may set 0 (OK). Default 3 (billing unavailable). */
    public static int connectionResponseCode = 3;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(final Context context, final PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(final Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = connectionResponseCode == 0;
        stateListener.onBillingSetupFinished(new BillingResult(connectionResponseCode, ready ? "" : "Billing unavailable"));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(ready ? 0 : connectionResponseCode, ""), new ArrayList<>());
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(final Context context) {
            this.context = context;
        }

        public Builder setListener(final PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
