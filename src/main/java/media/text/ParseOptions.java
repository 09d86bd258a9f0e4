package media.text;

/**
 * Options for one parse call; the parsers here take every cue, so it carries no settings.
 */
public final class ParseOptions {

    public static final ParseOptions ALL = new ParseOptions();
}
