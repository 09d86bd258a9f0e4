package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owns the billing client and remembers, in its own preferences, when purchases were last stored
 * and which products they held.
 */
public final class BillingHolder implements PurchasesUpdatedListener {

    static final String PREFS = "billing_holder";
    static final String KEY_CHECKED = "checked_at";
    static final String KEY_PRODUCTS = "purchased_products";

    public final Context context;
    public final BillingClient client;
    /** True while a connection attempt is running. */
    public boolean connecting;

    public BillingHolder(Context context) {
        this.context = context;
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /** True when purchases were stored less than the given number of minutes ago. */
    public static boolean isCheckedRecently(Context context, int minutes) {
        long checkedAt = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_CHECKED, 0L);
        long age = System.currentTimeMillis() - checkedAt;
        return checkedAt > 0L && age >= 0L && age < minutes * 60000L;
    }

    /** Stores the purchased product ids (none for a null list) and the time of this check. */
    public static void storePurchases(Context context, List purchases) {
        Set<String> products = new HashSet<>();
        if (purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase != null && purchase.getProducts() != null) {
                    products.addAll(purchase.getProducts());
                }
            }
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putLong(KEY_CHECKED, System.currentTimeMillis())
                .putStringSet(KEY_PRODUCTS, products)
                .apply();
    }

    /**
     * True when the Play Store app is installed and enabled; flags are passed to getPackageInfo.
     */
    public static boolean isAvailable(Context context, int flags) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.android.vending", flags);
            return info != null && (info.applicationInfo == null || info.applicationInfo.enabled);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            storePurchases(context, purchases);
        }
    }
}
