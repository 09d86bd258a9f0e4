package purchase;

/**
 * Pending purchase: kind 23, the paywall screen and the product id (CallbackDispatcher kind 12
 * reads its first and second).
 */
public final class ResultCallback extends listeners.ResultListener {

    public ResultCallback(int kind, Object activity, Object productId, boolean flag) {
        super(kind, activity, productId, flag);
    }
}
