/*
 * Snapshots three audio offload flags from a builder into an immutable value that compares and
 * hashes by those flags alone.
 */
package audio;

import app.offload.OffloadCapabilitiesBuilder;

/**
 * Immutable audio offload support flags, taken from the builder.
 */
public final class OffloadSupport {

    public final boolean formatSupported;
    public final boolean secondaryOffloadSupported;
    public final boolean secondaryOffloadPreferred;

    public OffloadSupport(OffloadCapabilitiesBuilder builder) {
        this.formatSupported = builder.formatSupported;
        this.secondaryOffloadSupported = builder.secondaryOffloadSupported;
        this.secondaryOffloadPreferred = builder.secondaryOffloadPreferred;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof OffloadSupport)) {
            return false;
        }
        OffloadSupport other = (OffloadSupport) obj;
        return formatSupported == other.formatSupported
                && secondaryOffloadSupported == other.secondaryOffloadSupported
                && secondaryOffloadPreferred == other.secondaryOffloadPreferred;
    }

    @Override
    public int hashCode() {
        // Each flag gets its own bit, so every combination maps to a distinct value from 0 to 7;
        // for example, format and preferred set without secondary support gives 4 | 1 = 5.
        return (formatSupported ? 4 : 0) | (secondaryOffloadSupported ? 2 : 0) | (secondaryOffloadPreferred ? 1 : 0);
    }
}
