package encoding;

public final class ByteFormatter {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteFormatter() {
    }

    /**
     * Lower-case hex, two digits per byte.
     */
    public static String format(byte[] bytes) {
        // Sized exactly for two chars per byte.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign extension, so byte -1 gives "ff".
            builder.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return builder.toString();
    }
}
