// Stand-in for Apphud's rule web screen: keeps the last purchase result.
package com.apphud.sdk.internal.presentation.rule;

import com.apphud.sdk.ApphudPurchaseResult;

public class RuleWebViewActivity {
    public ApphudPurchaseResult lastPurchaseResult;

    public static Object g(final RuleWebViewActivity activity, final ApphudPurchaseResult result) {
        activity.lastPurchaseResult = result;
        return kotlin.Unit.INSTANCE;
    }
}
