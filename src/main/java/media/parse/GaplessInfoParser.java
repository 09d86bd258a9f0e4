package media.parse;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses gapless playback metadata (encoder delay and padding) from ID3 metadata.
 */
public final class GaplessInfoParser {

  /**
   * Matches a leading space, one skipped eight-digit hex field, then delay and padding as two
   * eight-digit hex groups.
   */
  public static final Pattern SMPB_PATTERN = Pattern
      .compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /**
   * Both stay -1 until an entry parses; a failed parse never changes them.
   */
  public int encoderDelay = -1;
  public int encoderPadding = -1;

  /**
   * Parses encoder delay and padding from encoder delay metadata.
   *
   * <p>Populates {@link #encoderDelay} and {@link #encoderPadding} from the first valid entry.
   *
   * @param metadata Metadata from which delay and padding are parsed.
   */
  public void parseMetadata(Metadata metadata) {
    // Stops at the first entry that parses, so later entries never overwrite it.
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        if ("iTunSMPB".equals(commentFrame.description) && parseSmpb(commentFrame.text)) {
          return;
        }
      } else if (entry instanceof InternalFrame) {
        InternalFrame internalFrame = (InternalFrame) entry;
        if ("com.apple.iTunes".equals(internalFrame.domain)
            && "iTunSMPB".equals(internalFrame.description)
            && parseSmpb(internalFrame.text)) {
          return;
        }
      }
    }
  }

  /**
   * Stores both values and returns true only when at least one is positive, so all-zero input is
   * rejected. Groups above 7FFFFFFF make parseInt throw and are ignored.
   */
  public boolean parseSmpb(String data) {
    Matcher matcher = SMPB_PATTERN.matcher(data);
    if (matcher.find()) {
      try {
        int encoderDelay = Integer.parseInt(matcher.group(1), 16);
        int encoderPadding = Integer.parseInt(matcher.group(2), 16);
        // Discard if data is invalid
        if (encoderDelay > 0 || encoderPadding > 0) {
          this.encoderDelay = encoderDelay;
          this.encoderPadding = encoderPadding;
          return true;
        }
      } catch (NumberFormatException e) {
        // Ignore exception
      }
    }
    return false;
  }
}
