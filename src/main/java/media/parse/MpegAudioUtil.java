/*
 * Constant tables for decoding MPEG audio frame headers. The class holds no lookup logic and
 * cannot be instantiated.
 */
package media.parse;

/**
 * MPEG audio header tables. Bitrate tables are in bits per second, indexed by bitrate index - 1.
 */
public final class MpegAudioUtil {

    /**
     * MIME types for layers 1, 2 and 3 in that order, so the index is the layer minus 1.
     */
    public static final String[] MIME_TYPE_BY_LAYER = new String[]{
        "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"
    };

    /**
     * Version 1 sample rates, indexed by the header's sampling rate index 0 to 2.
     */
    public static final int[] SAMPLING_RATE_V1 = new int[]{44100, 48000, 32000};

    /**
     * Each bitrate table has 14 entries, for bitrate indexes 1 to 14. For example, index 9 in
     * BITRATE_V1_L3 reads element 8, which is 128000.
     */
    public static final int[] BITRATE_V1_L1 = new int[]{
        32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
        384000, 416000, 448000
    };

    public static final int[] BITRATE_V2_L1 = new int[]{
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000,
        224000, 256000
    };

    public static final int[] BITRATE_V1_L2 = new int[]{
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
        320000, 384000
    };

    public static final int[] BITRATE_V1_L3 = new int[]{
        32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
        256000, 320000
    };

    /**
     * Unlike the tables above, this version 2 table is not split by layer.
     */
    public static final int[] BITRATE_V2 = new int[]{
        8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
        144000, 160000
    };

    private MpegAudioUtil() {
    }
}
