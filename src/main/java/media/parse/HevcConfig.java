/*
 * Reads an HEVC decoder configuration record in two passes over its parameter-set arrays. The
 * first pass only sums sizes. The second copies each NAL unit, prefixed by a 4-byte start code,
 * into one buffer and parses the first SPS for picture format and the codecs string. The result is
 * a holder of that buffer, the NAL length size and the SPS-derived values.
 */
package media.parse;

import media.common.ParserException;
import media.nal.NalUnitUtil;
import media.nal.SpsData;
import media.util.MediaUtil;
import media.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/**
 * HEVC decoder configuration parsed from an HEVCDecoderConfigurationRecord.
 */
public final class HevcConfig {

  public static HevcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      // These 21 bytes are the fixed record fields that precede the byte whose low two bits hold
      // lengthSizeMinusOne.
      data.skipBytes(21);
      // For example, a stored value of 3 gives nalLengthSize 4 through the + 1 applied when the
      // result is built.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      // Calculate the combined size of all VPS/SPS/PPS bitstreams.
      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      // Saved so the second pass can rewind to the first array after the sizing pass.
      int csdStartPosition = data.position;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // completeness (1), nal_unit_type (7)
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // For instance, two NAL units of 24 and 8 bytes give csdLength 4 + 24 + 4 + 8 = 40.
          csdLength += 4 + nalUnitLength; // Start code and NAL unit.
          data.skipBytes(nalUnitLength);
        }
      }

      // Concatenate the codec-specific data into a single buffer.
      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      // These -1 values, the ratio of 1 and the null codecs remain when no array of NAL type 33
      // holds a unit.
      int width = -1;
      int height = -1;
      int bitdepthLuma = -1;
      int bitdepthChroma = -1;
      int chromaFormatIdc = -1;
      float pixelWidthHeightRatio = 1;
      int sampleBitDepth = -1;
      String codecs = null;
      for (int i = 0; i < numberOfArrays; i++) {
        // The low six bits of the array header byte give the NAL unit type; the sizing pass
        // skipped this byte.
        int nalUnitType = data.readUnsignedByte() & 0x3F;
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition,
              4);
          bufferPosition += 4;
          // Copying straight from data.data leaves data.position unchanged, so the skipBytes call
          // below is what steps past the unit.
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
          // Only the first SPS NAL unit (type 33) is parsed.
          if (nalUnitType == 33 && j == 0) {
            // The SPS is parsed from its copy in buffer, in the range just after its start code.
            SpsData spsData = NalUnitUtil.parseSpsNalUnit(bufferPosition,
                bufferPosition + nalUnitLength, buffer);
            width = spsData.width;
            height = spsData.height;
            bitdepthLuma = spsData.bitDepthLuma;
            bitdepthChroma = spsData.bitDepthChroma;
            chromaFormatIdc = spsData.chromaFormat;
            pixelWidthHeightRatio = spsData.pixelAspectRatio;
            sampleBitDepth = spsData.sampleBitDepth;
            codecs = MediaUtil.buildCodecsString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc, spsData.profileCompatibilityFlags, spsData.constraintBytes, spsData.levelIdc);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // An empty list signals that the record held no NAL units.
      List<byte[]> initializationData =
          csdLength == 0 ? Collections.<byte[]>emptyList() : Collections.singletonList(buffer);
      return new HevcConfig(initializationData, lengthSizeMinusOne + 1, width, height, bitdepthLuma
          , bitdepthChroma, chromaFormatIdc, pixelWidthHeightRatio, sampleBitDepth, codecs
      );
    } catch (ArrayIndexOutOfBoundsException e) {
      // A truncated record that makes an array index run out of range is reported as a
      // malformed-container ParserException.
      throw ParserException.createForMalformedContainer(e, "Error parsing HEVC config");
    }
  }

  /**
   * The initialization data parsed from the HEVCDecoderConfigurationBox, or an empty list if no
   * data exists.
   */
  public final List<byte[]> parameterSets;
  /**
   * The length in bytes of NAL length fields.
   */
  public final int nalLengthSize;
  /**
   * Picture fields taken from the first SPS, or -1 each when no SPS was parsed.
   */
  public final int width;
  public final int height;
  public final int bitDepthLuma;
  public final int bitDepthChroma;
  public final int chromaFormat;

  /**
   * 1 when no SPS was parsed; codecs is then null.
   */
  public final float pixelAspectRatio;
  public final int sampleBitDepth;
  public final String codecs;

  /**
   * Stores every argument as given, including the parameterSets list reference.
   */
  public HevcConfig(List<byte[]> parameterSets, int nalLengthSize, int width, int height, int bitDepthLuma, int bitDepthChroma, int chromaFormat, float pixelAspectRatio, int sampleBitDepth, String codecs) {
    this.parameterSets = parameterSets;
    this.nalLengthSize = nalLengthSize;
    this.width = width;
    this.height = height;
    this.bitDepthLuma = bitDepthLuma;
    this.bitDepthChroma = bitDepthChroma;
    this.chromaFormat = chromaFormat;
    this.pixelAspectRatio = pixelAspectRatio;
    this.sampleBitDepth = sampleBitDepth;
    this.codecs = codecs;
  }
}
