// Stand-in for Apphud's Figma paywall screen: keeps the last purchase result.
package com.apphud.sdk.internal.presentation.figma;

import com.apphud.sdk.ApphudPurchaseResult;

public class FigmaWebViewActivity {
    public ApphudPurchaseResult lastPurchaseResult;

    public static Object g(final FigmaWebViewActivity activity, final ApphudPurchaseResult result) {
        activity.lastPurchaseResult = result;
        return kotlin.Unit.INSTANCE;
    }
}
