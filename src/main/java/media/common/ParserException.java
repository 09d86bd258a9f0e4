/*
 * An IOException that records whether malformed content caused the failure. The factory always
 * sets that flag to true, and it takes cause before message, the reverse of the constructor's
 * order.
 */
package media.common;

import java.io.IOException;

/**
 * Thrown when media data cannot be parsed.
 */
public class ParserException extends IOException {

    public final boolean contentIsMalformed;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException createForMalformedContainer(Throwable cause, String message) {
        return new ParserException(message, cause, true);
    }
}
