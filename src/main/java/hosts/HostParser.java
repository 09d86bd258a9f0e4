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
            // A bare IPv6 address goes into brackets, as a URL writes it; the host comes back without them.
            final boolean ipv6 = input.indexOf(':') != input.lastIndexOf(':') && !input.startsWith("[");
            final String host = new URI(input.contains("://") ? input : "http://" + (ipv6 ? "[" + input + "]" : input)).getHost();
            if (host == null || host.isEmpty()) {
                throw new HostParseException(input);
            }
            return host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
        } catch (final Exception e) {
            throw new HostParseException(input);
        }
    }
}
