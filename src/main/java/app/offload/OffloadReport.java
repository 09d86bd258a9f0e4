/*
 * Immutable result that carries a timestamp, a format, offload attributes, two scale factors and a
 * count, each stored as given.
 */
package app.offload;

import androidx.work.n_2;

public final class OffloadReport {

    public final n_2 format;
    public final double scaleX;
    public final double scaleY;
    public final long timestamp;
    /**
     * The builder's flags are public and non-final, so they can still change after the report is
     * made; build is not called here.
     */
    public final OffloadCapabilitiesBuilder offloadAttributes;
    public final int count;

    public OffloadReport(long timestamp, n_2 format, OffloadCapabilitiesBuilder offloadAttributes, double scaleX, double scaleY, int count) {
        this.timestamp = timestamp;
        this.format = format;
        this.offloadAttributes = offloadAttributes;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.count = count;
    }
}
