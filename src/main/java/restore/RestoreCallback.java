package restore;

import com.belromex.intrace.ui.PremiumActivity;

/**
 * Restore request context: the paywall screen that receives the Apphud restore result
 * (CallbackDispatcher kind 11 reads it as w4.j).
 */
public final class RestoreCallback extends w4.j {

    public RestoreCallback(PremiumActivity activity) {
        super(activity);
    }
}
