package restore;

import com.belromex.intrace.ui.PremiumActivity;

/**
 * Restore request context: the paywall screen that receives the Apphud restore result
 * (CallbackDispatcher kind 11 reads it).
 */
public final class RestoreCallback {

    public final PremiumActivity activity;

    public RestoreCallback(PremiumActivity activity) {
        this.activity = activity;
    }
}
