package media.parse;

/**
 * Maps stream times to byte positions.
 */
public interface SeekMap extends b0_2 {

    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
