package billing;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of billing entries; the purchase and restore paths touch it before calling
 * Apphud.
 */
public final class BillingCache {

    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

    private BillingCache() {
    }
}
