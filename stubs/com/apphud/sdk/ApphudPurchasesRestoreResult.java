// Stand-in for Apphud's ApphudPurchasesRestoreResult: Success with what was restored, or Error.
package com.apphud.sdk;

import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.apphud.sdk.domain.ApphudSubscription;

import java.util.List;

public abstract class ApphudPurchasesRestoreResult {

    public static class Success extends ApphudPurchasesRestoreResult {
        private final List<ApphudSubscription> subscriptions;
        private final List<ApphudNonRenewingPurchase> purchases;

        public Success(final List<ApphudSubscription> subscriptions, final List<ApphudNonRenewingPurchase> purchases) {
            this.subscriptions = subscriptions;
            this.purchases = purchases;
        }

        public List<ApphudSubscription> getSubscriptions() {
            return subscriptions;
        }

        public List<ApphudNonRenewingPurchase> getPurchases() {
            return purchases;
        }
    }

    public static class Error extends ApphudPurchasesRestoreResult {
        private final ApphudError error;

        public Error(final ApphudError error) {
            this.error = error;
        }

        public ApphudError getError() {
            return error;
        }
    }
}
