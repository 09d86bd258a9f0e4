/*
 * Mutable cue fields that start as empty text with every number unset. build copies their current
 * values into a new Cue.
 */
package media.cue;

public final class CueBuilder {

    public CharSequence text = "";
    public float line = Cue.DIMEN_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public String textAlignment;
    public String verticalType;

    public Cue build() {
        return new Cue(text, line, position, size, textAlignment, verticalType);
    }
}
