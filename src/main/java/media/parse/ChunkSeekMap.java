/*
 * Maps seek times to byte offsets using parallel arrays of chunk start times and chunk offsets.
 * The constructor requires equal array lengths and ensures a non-empty table begins at time 0.
 * getSeekPoints takes the entry found by a floor search on the times and pairs it with the
 * following entry when the target lies between them.
 */
package media.parse;

import media.util.MediaUtil;
import media.util.Util;

public final class ChunkSeekMap implements SeekMap {

    private final boolean seekable;
    private final long[] timesUs;
    private final long[] offsets;
    private final long durationUs;

    public ChunkSeekMap(long[] offsets, long[] timesUs, long durationUs) {
        MediaUtil.checkArgument(offsets.length == timesUs.length);
        // An empty table means the map is not seekable, and every seek then resolves to
        // SeekPoint.START.
        boolean hasPoints = timesUs.length > 0;
        seekable = hasPoints;
        if (!hasPoints || timesUs[0] <= 0) {
            this.offsets = offsets;
            this.timesUs = timesUs;
        } else {
            // Prepend a zero entry so that seeking to the start is possible.
            int sampleCount = timesUs.length + 1;
            // Index 0 keeps Java's default 0 for both time and offset. For example, offsets {500,
            // 900} with times {1000, 2000} become {0, 500, 900} and {0, 1000, 2000}. When no entry
            // is prepended, the caller's arrays are stored as given.
            this.offsets = new long[sampleCount];
            this.timesUs = new long[sampleCount];
            System.arraycopy(offsets, 0, this.offsets, 1, sampleCount - 1);
            System.arraycopy(timesUs, 0, this.timesUs, 1, sampleCount - 1);
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return seekable;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!seekable) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        int chunkIndex = Util.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint previousSeekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
        // A single point is returned when the target matches a chunk start exactly or lands on the
        // last chunk, which has no following entry.
        if (timesUs[chunkIndex] == timeUs || chunkIndex == timesUs.length - 1) {
            return new SeekPoints(previousSeekPoint, previousSeekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(timesUs[chunkIndex + 1],
                    offsets[chunkIndex + 1]);
            return new SeekPoints(previousSeekPoint, nextSeekPoint);
        }
    }


}
