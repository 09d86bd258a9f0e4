// Stand-in for the Apphud SDK entry point: answers "unpaid" unless a test sets paid.
package com.apphud.sdk;

import android.app.Activity;
import android.content.Context;

import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Apphud {
    public static final Apphud INSTANCE = new Apphud();

    private static ApphudListener listener;
    private static boolean paid;
    private static List<ApphudPaywall> paywalls = new ArrayList<>();

    private Apphud() {
    }

    /** Test hook: marks the user as paid (premium and subscription active) or unpaid. */
    public static void setPaidForTest(final boolean value) {
        paid = value;
    }

    /** Test hook: paywalls that start hands to the listener. */
    public static void setPaywallsForTest(final List<ApphudPaywall> list) {
        paywalls = list == null ? new ArrayList<>() : list;
    }

    /**
     * Ignores the context and API key and, unlike the SDK, which loads paywalls over the network,
     * calls paywallsDidFullyLoad at once on the caller's thread with the test list.
     */
    public static void start(final Context context, final String apiKey) {
        if (listener != null) {
            listener.paywallsDidFullyLoad(paywalls);
        }
    }

    public static void setListener(final ApphudListener value) {
        listener = value;
    }

    public static ApphudListener getListener() {
        return listener;
    }

    public static boolean hasPremiumAccess() {
        return paid;
    }

    public static boolean hasActiveSubscription() {
        return paid;
    }

    /**
     * Ignores every argument but the callback and answers at once, with no billing flow shown.
     */
    public static void purchase(final Activity activity, final String productId, final String offerIdToken,
            final String oldToken, final Integer replacementMode, final boolean consumableInappProduct,
            final Function1 callback) {
        final ApphudPurchaseResult result = paid
                ? new ApphudPurchaseResult(new com.android.billingclient.api.Purchase(), null)
                : new ApphudPurchaseResult(null, new ApphudError("Purchase is not available", 3));
        if (callback != null) {
            callback.invoke(result);
        }
    }

    public static void restorePurchases(final Function1 callback) {
        final List<ApphudNonRenewingPurchase> purchases = paid
                ? Collections.singletonList(new ApphudNonRenewingPurchase("premium", true, false))
                : Collections.emptyList();
        if (callback != null) {
            callback.invoke(new ApphudPurchasesRestoreResult.Success(
                    Collections.<ApphudSubscription>emptyList(), purchases));
        }
    }
}
