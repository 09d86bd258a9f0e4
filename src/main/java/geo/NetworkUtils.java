package geo;

import java.net.InetAddress;
import java.util.regex.Pattern;

/**
 * Address helpers for the hop lookups.
 */
public final class NetworkUtils {

    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    private NetworkUtils() {
    }

    /** True for a non-empty name that is neither an IPv4 nor an IPv6 literal. */
    public static boolean isHostName(final String host) {
        return host != null && !host.isEmpty() && !IPV4.matcher(host).matches() && !host.contains(":");
    }

    /** True for an IPv4 or IPv6 literal. */
    public static boolean isIpAddress(final String host) {
        return host != null && (IPV4.matcher(host).matches() || host.contains(":") && host.matches("[0-9a-fA-F:.]+"));
    }

    /** The reverse DNS name of an address, or the address itself when it has none. */
    public static String resolveHostName(final String ip) {
        try {
            return InetAddress.getByName(ip).getCanonicalHostName();
        } catch (final Exception e) {
            return ip;
        }
    }
}
