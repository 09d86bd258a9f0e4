/*
 * One immutable subtitle cue, filled in by CueBuilder.
 */
package media.cue;

/**
 * One piece of subtitle text with its layout settings. Unset numbers are Cue.DIMEN_UNSET.
 */
public final class Cue {

    /**
     * Equal to -Float.MAX_VALUE, a value no real layout number takes, so it can mark a field as
     * not set.
     */
    public static final float DIMEN_UNSET = -3.4028235E38f;

    public final CharSequence text;
    public final float line;
    public final float position;
    public final float size;
    public final String textAlignment;
    public final String verticalType;

    public Cue(CharSequence text, float line, float position, float size, String textAlignment,
            String verticalType) {
        this.text = text;
        this.line = line;
        this.position = position;
        this.size = size;
        this.textAlignment = textAlignment;
        this.verticalType = verticalType;
    }
}
