// Stand-in for Play Billing's Purchase: one purchase record (never produced unpaid).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final List<String> products = new ArrayList<>();

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return 0;
    }

    public String getPurchaseToken() {
        return "";
    }
}
