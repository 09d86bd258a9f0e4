package media.text;

import java.util.List;

import media.cue.Cue;

/**
 * Cues that share one start time and duration (C.TIME_UNSET, Long.MIN_VALUE + 1, when unknown).
 */
public final class Subtitle {

    public final List<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public Subtitle(List<Cue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
