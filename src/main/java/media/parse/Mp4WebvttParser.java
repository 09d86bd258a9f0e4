/*
 * Turns one sample of MP4-embedded WebVTT into a single Subtitle by walking its top-level boxes.
 * Each cue box yields exactly one Cue, built from its settings and payload children; every other
 * top-level box is skipped. Sizes are checked before each read. One ParsableByteArray is reused
 * across parse calls, so those calls share its state.
 */
package media.parse;

import charset.Charsets;
import media.cue.Cue;
import media.cue.CueBuilder;
import media.text.ParseOptions;
import media.text.Subtitle;
import media.text.SubtitleParser;
import media.util.MediaUtil;
import media.util.ParsableByteArray;
import media.util.SampleConsumer;
import media.webvtt.WebvttCueBuilder;
import media.webvtt.WebvttParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link SubtitleParser} for WebVTT embedded in MP4 files.
 */
public final class Mp4WebvttParser implements SubtitleParser {

  public final ParsableByteArray buffer;

  public Mp4WebvttParser(int variant) {
    // Variant 1 starts with an empty buffer, any other with a 10 byte buffer.
    switch (variant) {
      case 1:
        buffer = new ParsableByteArray();
        return;
      default:
        buffer = new ParsableByteArray(10);
        return;
    }
  }

  @Override
  public void parse(byte[] data, int offset, int length, ParseOptions parseOptions, SampleConsumer outputConsumer) {
    // The limit is set to offset + length before moving to offset, so bytesLeft counts only this
    // sample's bytes.
    buffer.setLimitAndData(offset + length, data);
    buffer.setPosition(offset);
    List<Cue> cues = new ArrayList<>();
    while (buffer.bytesLeft() > 0) {
      MediaUtil.checkArgument("Incomplete Mp4Webvtt Top Level box header found.",
          buffer.bytesLeft() >= 8);
      int boxSize = buffer.readInt();
      int boxType = buffer.readInt();
      MediaUtil.checkArgument("Invalid Mp4Webvtt Top Level box size found.",
          boxSize >= 8 && boxSize - 8 <= buffer.bytesLeft());
      if (boxType == 1987343459) { // "vttc"
        CueBuilder cue = null;
        CharSequence cueText = null;
        // From here on, boxSize counts only the child bytes still unread in this cue box.
        boxSize -= 8;
        while (boxSize > 0) {
          MediaUtil.checkArgument("Incomplete vtt cue box header found.",
              boxSize >= 8);
          int payloadLength = buffer.readInt();
          int payloadType = buffer.readInt();
          boxSize -= 8;
          MediaUtil.checkArgument("Invalid vtt cue box size found.",
              payloadLength >= 8 && payloadLength - 8 <= buffer.bytesLeft());
          int payloadSize = payloadLength - 8;
          // new String reads from the array without moving position, so skipBytes is needed to
          // step past the payload.
          String boxPayload = new String(buffer.data, buffer.position, payloadSize, Charsets.UTF_8);
          buffer.skipBytes(payloadSize);
          boxSize -= payloadSize;
          if (payloadType == 1937011815) { // "sttg"
            WebvttCueBuilder builder = new WebvttCueBuilder();
            WebvttParser.parseCueSettings(boxPayload, builder);
            cue = builder.build();
          } else if (payloadType == 1885436268) { // "payl"
            // Whitespace at both ends is trimmed before cue text parsing. A later payload child
            // replaces an earlier one, as a later settings child does for cue.
            cueText = WebvttParser.parseCueText(null, boxPayload.trim(), Collections.emptyList());
          } else {
            // Unknown/unsupported box, ignore.
          }
        }
        // A cue box without a text child still produces a cue, with empty text.
        if (cueText == null) {
          cueText = "";
        }
        // The text goes on the builder from the settings child when one was seen; otherwise a
        // builder with default settings is used.
        if (cue != null) {
          cue.text = cueText;
          cues.add(cue.build());
        } else {
          WebvttCueBuilder builder = new WebvttCueBuilder();
          builder.text = cueText;
          cues.add(builder.build().build());
        }
      } else {
        // Skip any box other than a cue box.
        boxSize -= 8;
        // After the 8-byte header is subtracted, the rest of the box is skipped; a box of size 8
        // skips nothing.
        buffer.skipBytes(boxSize);
      }
    }
    // All cues from this sample go into one Subtitle handed to outputConsumer.
    outputConsumer.accept(new Subtitle(cues, -9223372036854775807L, -9223372036854775807L));
  }

  @Override
  public int getCueReplacementBehavior() {
    return 2;
  }

}
