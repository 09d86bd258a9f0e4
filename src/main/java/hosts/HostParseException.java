package hosts;

/**
 * Thrown when no host can be taken from an input string.
 */
public class HostParseException extends Exception {

    public HostParseException(final String message) {
        super(message);
    }
}
