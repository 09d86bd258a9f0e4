/*
 * Drives one billing refresh: a successful setup starts an in-app purchase query with this object
 * as its response listener, and that response decides the status delivered.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import status.StatusHolder;

/**
 * Billing connection callback: once connected it queries the owned in-app purchases, stores them
 * and delivers status 0; a failed connection or query delivers 1. Either way the holder's
 * connecting flag is released.
 */
public final class ConnectionListener implements BillingClientStateListener, PurchasesResponseListener {

    public final BillingHolder holder;
    public final StatusHolder status;

    public ConnectionListener(BillingHolder holder, StatusHolder status) {
        this.holder = holder;
        this.status = status;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            try {
                // Returning here leaves connecting true until onQueryPurchasesResponse arrives,
                // which releases it.
                holder.client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
                return;
            } catch (Exception ignored) {
            }
        }
        // This is reached on a null or non-OK setup result, or when starting the query throws.
        holder.connecting = false;
        status.deliver(1);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        holder.connecting = false;
        if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Purchases are stored only on OK; a null list is stored as no products, but the check
            // time is still stamped.
            BillingHolder.storePurchases(holder.context, purchases);
            status.deliver(0);
        } else {
            status.deliver(1);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect only releases the flag and delivers no status.
        holder.connecting = false;
    }
}
