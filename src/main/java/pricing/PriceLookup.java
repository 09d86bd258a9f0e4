package pricing;

import billing.BillingState;

import com.android.billingclient.api.ProductDetails;

/**
 * Finds the formatted one-time price of a product in the details the paywall delivered. text is
 * empty when the product or its price is unknown.
 */
public final class PriceLookup {

    public final Object text;

    private PriceLookup(Object text) {
        this.text = text;
    }

    public static PriceLookup find(int premiumType, String productId) {
        String price = "";
        Object details = productId == null ? null : BillingState.productDetails.get(productId);
        if (details instanceof ProductDetails) {
            ProductDetails.OneTimePurchaseOfferDetails offer =
                    ((ProductDetails) details).getOneTimePurchaseOfferDetails();
            if (offer != null && offer.getFormattedPrice() != null) {
                price = offer.getFormattedPrice();
            }
        }
        return new PriceLookup(price);
    }
}
