package callbacks;

/**
 * Work handed to a TaskRunnable (kind 8) to run later.
 */
public interface DeferredAction {

    void execute();
}
