// Stand-in for Play Billing's ProductDetails: a product id, type, title and one-time price.
package com.android.billingclient.api;

/**
 * Public here and given its fields directly, unlike Play Billing, where only the library builds
 * ProductDetails from a query response.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails offerDetails;

    public ProductDetails(final String productId, final String productType, final String title, final String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.offerDetails = formattedPrice == null ? null : new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        public OneTimePurchaseOfferDetails(final String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
