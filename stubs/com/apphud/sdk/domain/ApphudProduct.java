// Stand-in for Apphud's ApphudProduct: a product id and its store details.
package com.apphud.sdk.domain;

import com.android.billingclient.api.ProductDetails;

public class ApphudProduct {
    private final String productId;
    private final ProductDetails productDetails;

    public ApphudProduct(final String productId, final ProductDetails productDetails) {
        this.productId = productId;
        this.productDetails = productDetails;
    }

    public String getProductId() {
        return productId;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }
}
