package media;

/**
 * Last known HDMI audio plug state: 0 unknown, 1 unplugged, 2 plugged.
 */
public final class AudioOutput {

    public static volatile int hdmiState;

    private AudioOutput() {
    }
}
