// Stand-in for Apphud's Figma paywall view model: keeps the last restore result.
package com.apphud.sdk.internal.presentation.figma;

import com.apphud.sdk.ApphudPurchasesRestoreResult;

public class FigmaViewViewModel {
    public ApphudPurchasesRestoreResult lastRestoreResult;

    public static Object b(final FigmaViewViewModel model, final ApphudPurchasesRestoreResult result) {
        model.lastRestoreResult = result;
        return kotlin.Unit.INSTANCE;
    }
}
