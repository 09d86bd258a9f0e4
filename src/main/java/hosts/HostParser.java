package hosts;

import java.net.URI;

/**
 * Takes the host out of an input that may be a URL ("https://example.org:8080/path").
 */
public final class HostParser {

    private HostParser() {
    }

    public static String parse(final String input) throws HostParseException {
        try {
            final String host = new URI(input.contains("://") ? input : "http://" + input).getHost();
            if (host == null || host.isEmpty()) {
                throw new HostParseException(input);
            }
            return host;
        } catch (final Exception e) {
            throw new HostParseException(input);
        }
    }
}
