package w4;

/**
 * Callback holder read by CallbackDispatcher kind 11: b is the screen the restore result goes to.
 */
public class j {

    public final Object b;

    public j(Object b) {
        this.b = b;
    }
}
