/*
 * Parses the pieces of a WebVTT cue with static methods that keep no state between calls.
 * parseCueSettings splits a settings line on spaces and tabs and writes recognised values into a
 * WebvttCueBuilder. parseCueText drops tags and decodes four character references, returning plain
 * text.
 */
package media.webvtt;

import java.util.List;

/**
 * Minimal WebVTT cue parsing: "name:value" settings and cue text with tags removed and the
 * basic character references decoded. Styles are not applied.
 */
public final class WebvttParser {

    private WebvttParser() {
    }

    /**
     * Reads line, position, size, align and vertical settings; unknown or malformed ones are
     * skipped.
     */
    public static void parseCueSettings(String settings, WebvttCueBuilder builder) {
        // Trimming first stops a leading blank from producing an empty token; an empty settings
        // string yields one empty token, which the colon check then skips.
        for (String setting : settings.trim().split("[ \\t]+")) {
            int colon = setting.indexOf(':');
            // Skips tokens with no colon, a colon first (no name) or a colon last (no value), so
            // "line:" and ":5" are ignored.
            if (colon <= 0 || colon == setting.length() - 1) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            // Only the part before the first comma counts, so "line:10%,start" keeps "10%" and
            // drops the rest.
            int comma = value.indexOf(',');
            String main = comma >= 0 ? value.substring(0, comma) : value;
            try {
                switch (name) {
                    case "line":
                        // line accepts a percentage or a plain number: "50%" gives 0.5 and "-1"
                        // gives -1.0.
                        builder.line = main.endsWith("%") ? parsePercentage(main) : Float.parseFloat(main);
                        break;
                    case "position":
                        builder.position = parsePercentage(main);
                        break;
                    case "size":
                        builder.size = parsePercentage(main);
                        break;
                    case "align":
                        // align and vertical values are stored exactly as written, with no check
                        // against known values.
                        builder.textAlignment = main;
                        break;
                    case "vertical":
                        builder.verticalType = main;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // Skips the malformed setting.
            }
        }
    }

    public static CharSequence parseCueText(String id, String markup, List styles) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i);
                // An unclosed '<' ends the text at that point, so "a<b" gives "a".
                if (end < 0) {
                    break;
                }
                i = end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', i);
                // With no later ';' or an unknown name, the '&' is kept as a literal and scanning
                // resumes at the next character, so "a & b" stays "a & b".
                String entity = end < 0 ? null : markup.substring(i + 1, end);
                String decoded = entity == null ? null : decodeEntity(entity);
                if (decoded == null) {
                    text.append(c);
                    i++;
                } else {
                    text.append(decoded);
                    i = end + 1;
                }
            } else {
                text.append(c);
                i++;
            }
        }
        return text.toString();
    }

    private static String decodeEntity(String entity) {
        switch (entity) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "nbsp":
                return " ";
            default:
                return null;
        }
    }

    private static float parsePercentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // Drops the '%' and divides by 100, so "75%" gives 0.75; a body that is not a number
        // throws NumberFormatException, which parseCueSettings catches.
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }
}
