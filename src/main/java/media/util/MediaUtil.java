package media.util;

/**
 * Argument checks and codec string building shared by the parsers.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Builds an RFC 6381 HEVC codecs string, such as "hvc1.1.6.L93.B0". The compatibility flags
     * hold flag j in bit j, which is the reversed order the string needs.
     */
    public static String buildCodecsString(int profileSpace, boolean tierFlag, int profileIdc,
            int profileCompatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder builder = new StringBuilder("hvc1.");
        if (profileSpace > 0) {
            builder.append((char) ('A' + profileSpace - 1));
        }
        builder.append(profileIdc);
        builder.append('.');
        builder.append(Integer.toHexString(profileCompatibilityFlags).toUpperCase());
        builder.append('.');
        builder.append(tierFlag ? 'H' : 'L');
        builder.append(levelIdc);
        // Trailing zero constraint bytes are left out.
        int trailing = constraintBytes.length;
        while (trailing > 0 && constraintBytes[trailing - 1] == 0) {
            trailing--;
        }
        for (int i = 0; i < trailing; i++) {
            builder.append('.').append(Integer.toHexString(constraintBytes[i]).toUpperCase());
        }
        return builder.toString();
    }
}
