/*
 * Immutable result of NalUnitUtil.parseSpsNalUnit. The constructor sets each field once, in
 * argument order.
 */
package media.nal;

/**
 * Fields read from an H.265 sequence parameter set.
 */
public final class SpsData {

    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    /**
     * Bit i holds the i-th compatibility flag in the order it was read.
     */
    public final int profileCompatibilityFlags;
    /**
     * The six constraint bytes in stream order. The array reference is stored, not copied.
     */
    public final int[] constraintBytes;
    public final int levelIdc;
    public final int chromaFormat;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    /**
     * NalUnitUtil fills this with the larger of bitDepthLuma and bitDepthChroma.
     */
    public final int sampleBitDepth;
    /**
     * Width and height are measured after the conformance window crop.
     */
    public final int width;
    public final int height;
    public final float pixelAspectRatio;

    public SpsData(int profileSpace, boolean tierFlag, int profileIdc, int profileCompatibilityFlags,
            int[] constraintBytes, int levelIdc, int chromaFormat, int bitDepthLuma,
            int bitDepthChroma, int sampleBitDepth, int width, int height, float pixelAspectRatio) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.profileCompatibilityFlags = profileCompatibilityFlags;
        this.constraintBytes = constraintBytes;
        this.levelIdc = levelIdc;
        this.chromaFormat = chromaFormat;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.sampleBitDepth = sampleBitDepth;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
    }
}
