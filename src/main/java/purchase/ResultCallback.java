package purchase;

/**
 * Pending purchase: kind 23, the paywall screen and the product id (CallbackDispatcher kind 12
 * reads it as je.m_2).
 */
public final class ResultCallback extends je.m_2 {

    public ResultCallback(int kind, Object activity, Object productId, boolean flag) {
        super(kind, activity, productId, flag);
    }
}
