/*
 * Reads an H.265 sequence parameter set for its profile, level, chroma format, bit depths, cropped
 * picture size and pixel aspect ratio. parseSpsNalUnit first strips emulation prevention bytes
 * with unescape, then walks the syntax with the private BitReader, reading the wanted fields and
 * skipping the rest. skipScalingListData and skipShortTermRefPicSets step over the variable-length
 * parts. Every read must follow stream order, because later sizes depend on earlier values.
 * Running past the end ends in ArrayIndexOutOfBoundsException rather than a partial result.
 */
package media.nal;

/**
 * NAL unit helpers: the start code and H.265 SPS parsing.
 */
public final class NalUnitUtil {

    /**
     * The four-byte Annex B start code that comes before each NAL unit in a byte stream.
     */
    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};

    /**
     * Sample aspect ratios for aspect_ratio_idc 0 to 16 (0 is unspecified and counts as square).
     */
    private static final float[] ASPECT_RATIO_IDC_VALUES = new float[]{
        1f, 1f, 12f / 11f, 10f / 11f, 16f / 11f, 40f / 33f, 24f / 11f, 20f / 11f, 32f / 11f,
        80f / 33f, 18f / 11f, 15f / 11f, 64f / 33f, 160f / 99f, 4f / 3f, 3f / 2f, 2f
    };

    /**
     * The aspect_ratio_idc value meaning the ratio follows as an explicit 16-bit width and height.
     */
    private static final int EXTENDED_SAR = 255;

    private NalUnitUtil() {
    }

    /**
     * Parses the H.265 SPS NAL unit in data[offset..limit), starting at its two byte NAL header.
     */
    public static SpsData parseSpsNalUnit(int offset, int limit, byte[] data) {
        // Unescaping first keeps bit offsets in step with the syntax. Without it, each dropped
        // 0x03 byte would shift every later field by eight bits.
        BitReader reader = new BitReader(unescape(data, offset, limit));
        reader.skipBits(16); // NAL unit header.
        reader.skipBits(4); // sps_video_parameter_set_id
        // Three bits, so 0 to 7. This value sizes the sub-layer loops below.
        int maxSubLayersMinus1 = reader.readBits(3);
        reader.skipBits(1); // sps_temporal_id_nesting_flag

        // profile_tier_level
        int profileSpace = reader.readBits(2);
        boolean tierFlag = reader.readBit();
        int profileIdc = reader.readBits(5);
        // Flag i of the 32 lands in bit i, so the first flag read is the least significant bit.
        int profileCompatibilityFlags = 0;
        for (int i = 0; i < 32; i++) {
            if (reader.readBit()) {
                profileCompatibilityFlags |= 1 << i;
            }
        }
        int[] constraintBytes = new int[6];
        for (int i = 0; i < 6; i++) {
            constraintBytes[i] = reader.readBits(8);
        }
        int levelIdc = reader.readBits(8);
        // Sub-layer profile and level bits are only counted here and are skipped after the
        // reserved bits, because the presence flags for all sub-layers come first. Each present
        // profile adds 88 bits and each present level adds 8.
        int toSkip = 0;
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if (reader.readBit()) { // sub_layer_profile_present_flag
                toSkip += 88;
            }
            if (reader.readBit()) { // sub_layer_level_present_flag
                toSkip += 8;
            }
        }
        if (maxSubLayersMinus1 > 0) {
            // The presence flags are padded to eight pairs. With maxSubLayersMinus1 of 2, two
            // pairs were read and 2 * (8 - 2) = 12 reserved bits follow.
            reader.skipBits(2 * (8 - maxSubLayersMinus1));
        }
        reader.skipBits(toSkip);

        reader.readUnsignedExpGolomb(); // sps_seq_parameter_set_id
        int chromaFormatIdc = reader.readUnsignedExpGolomb();
        if (chromaFormatIdc == 3) {
            reader.skipBits(1); // separate_colour_plane_flag
        }
        int width = reader.readUnsignedExpGolomb();
        int height = reader.readUnsignedExpGolomb();
        if (reader.readBit()) { // conformance_window_flag
            int left = reader.readUnsignedExpGolomb();
            int right = reader.readUnsignedExpGolomb();
            int top = reader.readUnsignedExpGolomb();
            int bottom = reader.readUnsignedExpGolomb();
            // Crop offsets are in chroma units: both factors are 2 for 4:2:0, only the width
            // factor is 2 for 4:2:2, and both are 1 otherwise. For example, 1920x1088 coded with a
            // bottom offset of 4 under 4:2:0 gives a height of 1088 - 2 * 4 = 1080.
            int subWidthC = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
            int subHeightC = chromaFormatIdc == 1 ? 2 : 1;
            width -= subWidthC * (left + right);
            height -= subHeightC * (top + bottom);
        }
        // Depths are coded minus 8, so a coded 0 means 8-bit and a coded 2 means 10-bit.
        int bitDepthLuma = reader.readUnsignedExpGolomb() + 8;
        int bitDepthChroma = reader.readUnsignedExpGolomb() + 8;
        // Coded minus 4. This bit count is needed later to skip each long-term picture order count
        // LSB.
        int log2MaxPicOrderCntLsb = reader.readUnsignedExpGolomb() + 4;
        boolean subLayerOrderingInfoPresent = reader.readBit();
        // Without the flag, only the highest sub-layer's three values are present, so the loop
        // starts at maxSubLayersMinus1 and runs once.
        for (int i = subLayerOrderingInfoPresent ? 0 : maxSubLayersMinus1; i <= maxSubLayersMinus1; i++) {
            reader.readUnsignedExpGolomb(); // sps_max_dec_pic_buffering_minus1
            reader.readUnsignedExpGolomb(); // sps_max_num_reorder_pics
            reader.readUnsignedExpGolomb(); // sps_max_latency_increase_plus1
        }
        reader.readUnsignedExpGolomb(); // log2_min_luma_coding_block_size_minus3
        reader.readUnsignedExpGolomb(); // log2_diff_max_min_luma_coding_block_size
        reader.readUnsignedExpGolomb(); // log2_min_luma_transform_block_size_minus2
        reader.readUnsignedExpGolomb(); // log2_diff_max_min_luma_transform_block_size
        reader.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_inter
        reader.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_intra
        // Because && short-circuits, the second flag is read only when the first is set, which
        // matches the stream, where the second flag is absent otherwise.
        if (reader.readBit() && reader.readBit()) {
            // scaling_list_enabled_flag and sps_scaling_list_data_present_flag
            skipScalingListData(reader);
        }
        reader.skipBits(2); // amp_enabled_flag, sample_adaptive_offset_enabled_flag
        if (reader.readBit()) { // pcm_enabled_flag
            // The luma and chroma PCM bit depths take 4 bits each.
            reader.skipBits(8);
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBits(1);
        }
        skipShortTermRefPicSets(reader);
        if (reader.readBit()) { // long_term_ref_pics_present_flag
            int count = reader.readUnsignedExpGolomb();
            for (int i = 0; i < count; i++) {
                // Each entry is an LSB of log2MaxPicOrderCntLsb bits plus its one-bit used flag.
                reader.skipBits(log2MaxPicOrderCntLsb + 1);
            }
        }
        reader.skipBits(2); // sps_temporal_mvp_enabled_flag, strong_intra_smoothing_enabled_flag
        float pixelAspectRatio = 1f;
        // With no VUI or no aspect ratio info, pixels count as square and the ratio stays 1.
        if (reader.readBit() && reader.readBit()) {
            // vui_parameters_present_flag and aspect_ratio_info_present_flag
            int aspectRatioIdc = reader.readBits(8);
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = reader.readBits(16);
                int sarHeight = reader.readBits(16);
                // A zero width or height gives no usable ratio, so the ratio stays 1.
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelAspectRatio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
                // Values from 17 to 254 fall outside the table and leave the ratio at 1. For
                // example, idc 14 gives 4/3.
                pixelAspectRatio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
            }
        }
        // The sample bit depth is the larger of the luma and chroma depths, such as 10 for 10-bit
        // luma with 8-bit chroma.
        return new SpsData(profileSpace, tierFlag, profileIdc, profileCompatibilityFlags,
                constraintBytes, levelIdc, chromaFormatIdc, bitDepthLuma, bitDepthChroma,
                Math.max(bitDepthLuma, bitDepthChroma), width, height, pixelAspectRatio);
    }

    /**
     * Steps over scaling_list_data without keeping any value. Unsigned exp-Golomb reads take the
     * same number of bits as the signed codes the syntax uses here.
     */
    private static void skipScalingListData(BitReader reader) {
        for (int sizeId = 0; sizeId < 4; sizeId++) {
            // For sizeId 3 only matrices 0 and 3 exist, so the step is 3.
            for (int matrixId = 0; matrixId < 6; matrixId += sizeId == 3 ? 3 : 1) {
                if (!reader.readBit()) { // scaling_list_pred_mode_flag
                    reader.readUnsignedExpGolomb(); // scaling_list_pred_matrix_id_delta
                } else {
                    // There are 16 coefficients for sizeId 0 and 64 for the larger sizes, since 1
                    // << 6 and above are capped at 64.
                    int coefNum = Math.min(64, 1 << (4 + (sizeId << 1)));
                    // Only sizeId 2 and 3 carry a separate DC coefficient.
                    if (sizeId > 1) {
                        reader.readUnsignedExpGolomb(); // scaling_list_dc_coef_minus8
                    }
                    for (int i = 0; i < coefNum; i++) {
                        reader.readUnsignedExpGolomb(); // scaling_list_delta_coef
                    }
                }
            }
        }
    }

    /**
     * A predicted set's size depends on the previous set, so previousNumDeltaPocs carries that
     * count from one set to the next.
     */
    private static void skipShortTermRefPicSets(BitReader reader) {
        int count = reader.readUnsignedExpGolomb();
        int previousNumDeltaPocs = 0;
        for (int index = 0; index < count; index++) {
            // The first set cannot be predicted, so its flag is absent and && skips the read.
            boolean interRefPicSetPrediction = index != 0 && reader.readBit();
            if (interRefPicSetPrediction) {
                reader.skipBits(1); // delta_rps_sign
                reader.readUnsignedExpGolomb(); // abs_delta_rps_minus1
                int numDeltaPocs = 0;
                // A predicted set has one entry per picture of the previous set plus one.
                // use_delta_flag follows only when used is false, and either flag being true adds
                // a picture.
                for (int j = 0; j <= previousNumDeltaPocs; j++) {
                    boolean used = reader.readBit();
                    boolean useDelta = used || reader.readBit();
                    if (useDelta) {
                        numDeltaPocs++;
                    }
                }
                previousNumDeltaPocs = numDeltaPocs;
            } else {
                // An explicit set lists its negative pictures, then its positive ones, each as a
                // delta and a used flag.
                int negative = reader.readUnsignedExpGolomb();
                int positive = reader.readUnsignedExpGolomb();
                previousNumDeltaPocs = negative + positive;
                for (int i = 0; i < previousNumDeltaPocs; i++) {
                    reader.readUnsignedExpGolomb(); // delta_poc_minus1
                    reader.skipBits(1); // used_by_curr_pic_flag
                }
            }
        }
    }

    /**
     * Copies data[offset..limit), dropping each emulation prevention byte (the 3 in 00 00 03).
     */
    private static byte[] unescape(byte[] data, int offset, int limit) {
        // The output can only shrink, so the input length bounds this buffer. The result is then
        // trimmed to the bytes actually written.
        byte[] out = new byte[limit - offset];
        int length = 0;
        int zeros = 0;
        for (int i = offset; i < limit; i++) {
            byte value = data[i];
            // A 3 after two or more zeros is dropped and the zero run resets, so 00 00 03 00 00 03
            // 01 becomes 00 00 00 00 01.
            if (zeros >= 2 && value == 3) {
                zeros = 0;
                continue;
            }
            zeros = value == 0 ? zeros + 1 : 0;
            out[length++] = value;
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        return result;
    }

    /**
     * Big-endian bit reader; reads past the end throw ArrayIndexOutOfBoundsException.
     */
    private static final class BitReader {
        private final byte[] data;
        private int bitPosition;

        BitReader(byte[] data) {
            this.data = data;
        }

        boolean readBit() {
            // Bits are taken most significant first. For example, bit position 10 reads byte 1,
            // shifted right by 5.
            int value = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            bitPosition++;
            return value == 1;
        }

        int readBits(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                value = (value << 1) | (readBit() ? 1 : 0);
            }
            return value;
        }

        void skipBits(int count) {
            bitPosition += count;
            // Skipping only moves the cursor, so the bound is checked here. Rounding up lets a
            // skip end partway into the last byte.
            if ((bitPosition + 7) >> 3 > data.length) {
                throw new ArrayIndexOutOfBoundsException("Read past end of SPS");
            }
        }

        /**
         * Counts zero bits up to the first 1, then reads that many more bits. For example, 00111
         * has 2 zeros and suffix 11, giving (4 - 1) + 3 = 6.
         */
        int readUnsignedExpGolomb() {
            int leadingZeros = 0;
            while (!readBit()) {
                leadingZeros++;
                // More than 31 leading zeros cannot give a value that fits in an int, so the code
                // is rejected.
                if (leadingZeros > 31) {
                    throw new ArrayIndexOutOfBoundsException("Invalid exp-Golomb code");
                }
            }
            // With no leading zeros the code is a single 1 bit and the value is 0.
            return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
        }
    }
}
