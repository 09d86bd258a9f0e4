// Stand-in for Apphud's ApphudPaywall: identifier, JSON config and products.
package com.apphud.sdk.domain;

import java.util.List;
import java.util.Map;

public class ApphudPaywall {
    private final String identifier;
    private final Map<String, Object> json;
    private final List<ApphudProduct> products;

    public ApphudPaywall(final String identifier, final Map<String, Object> json, final List<ApphudProduct> products) {
        this.identifier = identifier;
        this.json = json;
        this.products = products;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Map<String, Object> getJson() {
        return json;
    }

    public List<ApphudProduct> getProducts() {
        return products;
    }
}
