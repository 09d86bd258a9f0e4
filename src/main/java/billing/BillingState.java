package billing;

import java.util.concurrent.ConcurrentHashMap;

import refs.ActivityRef;

/**
 * Shared billing state: the screen that received the last billing status, and the product details
 * the paywall delivered, by product id.
 */
public final class BillingState {

    public static ActivityRef callback;
    public static final ConcurrentHashMap productDetails = new ConcurrentHashMap();

    private BillingState() {
    }
}
