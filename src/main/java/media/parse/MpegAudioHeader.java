/*
 * Decodes a 32-bit MPEG audio frame header into format fields. It returns false and leaves every
 * field unchanged when any check fails. The checks reject a missing sync pattern and reserved or
 * unusable version, layer, bitrate and sampling-rate indices. Only after all checks pass are
 * version, MIME type, sample rate, bitrate, samples per frame, frame size and channel count
 * written.
 */
package media.parse;

import java.io.Serializable;

public final class MpegAudioHeader {

  public Serializable mimeType;
  public int bitrate;
  public int channelCount;
  public int sampleRate;
  public int frameSize;
  public int samplesPerFrame;
  public int version;


  public boolean parseHeader(int headerData) {
    // The top 11 bits must all be set as the frame sync pattern.
    if ((headerData & 0xFFE00000) != 0xFFE00000) {
      return false;
    }

    int versionIndex = (headerData >>> 19) & 3;
    if (versionIndex == 1) {
      return false;
    }

    int layerIndex = (headerData >>> 17) & 3;
    if (layerIndex == 0) {
      return false;
    }

    int bitrateIndex = (headerData >>> 12) & 15;
    if (bitrateIndex == 0 || bitrateIndex == 0xF) {
      // Disallow "free" bitrate.
      return false;
    }

    int samplingRateIndex = (headerData >>> 10) & 3;
    if (samplingRateIndex == 3) {
      return false;
    }

    this.version = versionIndex;
    // layerIndex 3 means Layer 1, so 3 - layerIndex maps Layers 1 to 3 onto table indices 0 to 2.
    mimeType = MpegAudioUtil.MIME_TYPE_BY_LAYER[3 - layerIndex];
    sampleRate = MpegAudioUtil.SAMPLING_RATE_V1[samplingRateIndex];
    if (versionIndex == 2) {
      // Version 2
      sampleRate /= 2;
    } else if (versionIndex == 0) {
      // Version 2.5
      sampleRate /= 4;
    }

    int padding = (headerData >>> 9) & 1;
    switch (layerIndex) {
      case 3:
        // Layer 1.
        samplesPerFrame = 384;
        // Index 0 was rejected above, so the tables start at bitrateIndex 1, hence the - 1.
        bitrate = versionIndex == 3
            ? MpegAudioUtil.BITRATE_V1_L1[bitrateIndex - 1]
            : MpegAudioUtil.BITRATE_V2_L1[bitrateIndex - 1];
        frameSize = (((12 * bitrate) / sampleRate) + padding) * 4;
        break;
      case 2:
        // Layer 2.
        samplesPerFrame = 1152;
        bitrate = versionIndex == 3
            ? MpegAudioUtil.BITRATE_V1_L2[bitrateIndex - 1]
            : MpegAudioUtil.BITRATE_V2[bitrateIndex - 1];
        frameSize = ((144 * bitrate) / sampleRate) + padding;
        break;
      case 1:
        // Layer 3.
        samplesPerFrame = versionIndex == 3 ? 1152 : 576;
        bitrate = versionIndex == 3
            ? MpegAudioUtil.BITRATE_V1_L3[bitrateIndex - 1]
            : MpegAudioUtil.BITRATE_V2[bitrateIndex - 1];
        // For example, Layer 3 version 1 at bitrate 128000 and 44100 Hz without padding gives 144
        // * 128000 / 44100 = 417 bytes after integer division.
        frameSize = ((versionIndex == 3 ? 144 : 72) * bitrate) / sampleRate + padding;
        break;
      default:
        // Not reached: layerIndex 0 was rejected earlier and two bits allow only 1 to 3.
        throw new IllegalArgumentException();
    }

    int channelModeIndex = (headerData >> 6) & 3;
    // Channel mode 3 is single channel; the other three modes give 2 channels.
    channelCount = (channelModeIndex == 3) ? 1 : 2;

    return true;
  }

}
