/*
 * Gathers one WebVTT cue's text and settings in public mutable fields, which the parser may fill
 * in any order, and copies them into a new CueBuilder when build is called.
 */
package media.webvtt;

import media.cue.Cue;
import media.cue.CueBuilder;

/**
 * Collects WebVTT cue text and settings; build gives a CueBuilder with them.
 */
public final class WebvttCueBuilder {

    public CharSequence text;
    public float line = Cue.DIMEN_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public String textAlignment = "center";
    public String verticalType;

    public CueBuilder build() {
        CueBuilder builder = new CueBuilder();
        // A cue with no text gets an empty string rather than null, so the built CueBuilder always
        // holds non-null text.
        builder.text = text == null ? "" : text;
        builder.line = line;
        builder.position = position;
        builder.size = size;
        builder.textAlignment = textAlignment;
        builder.verticalType = verticalType;
        return builder;
    }
}
