/*
 * Parsers that decode a byte range and pass each result to a consumer.
 */
package media.text;

import media.util.SampleConsumer;

public interface SubtitleParser {

    void parse(byte[] data, int offset, int length, ParseOptions parseOptions,
            SampleConsumer outputConsumer);

    int getCueReplacementBehavior();
}
