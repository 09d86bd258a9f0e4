// Stand-in for Apphud's ApphudListener: SDK events delivered to the app.
package com.apphud.sdk;

import com.android.billingclient.api.Purchase;
import com.apphud.sdk.domain.ApphudUser;

import java.util.List;

public interface ApphudListener {
    void apphudDidChangeUserID(String userID);

    void apphudDidReceivePurchase(Purchase purchase);

    void apphudNonRenewingPurchasesUpdated(List purchases);

    void apphudFetchProductDetails(List details);

    void apphudSubscriptionsUpdated(List subscriptions);

    void placementsDidFullyLoad(List placements);

    void paywallsDidFullyLoad(List paywalls);

    void userDidLoad(ApphudUser user);
}
