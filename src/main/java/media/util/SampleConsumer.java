package media.util;

/**
 * Receives each parsed sample, such as a Subtitle.
 */
public interface SampleConsumer {

    void accept(Object sample);
}
