/*
 * Collects three offload flags and builds an OffloadSupport from them. It rejects any combination
 * where a secondary flag is set but the primary format flag is not.
 */
package app.offload;

import audio.OffloadSupport;

public final class OffloadCapabilitiesBuilder {

    public boolean formatSupported;
    public boolean secondaryOffloadSupported;
    public boolean secondaryOffloadPreferred;

    /**
     * Leaves all three flags false, which always passes the check in build.
     */
    public OffloadCapabilitiesBuilder() {
    }

    public OffloadCapabilitiesBuilder(boolean formatSupported, boolean secondaryOffloadSupported, boolean secondaryOffloadPreferred) {
        this.formatSupported = formatSupported;
        this.secondaryOffloadSupported = secondaryOffloadSupported;
        this.secondaryOffloadPreferred = secondaryOffloadPreferred;
    }

    public OffloadSupport build() {
        // For example, (false, true, false) throws, while (true, false, true) and (false, false,
        // false) both build.
        if (!this.formatSupported && (this.secondaryOffloadSupported || this.secondaryOffloadPreferred)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }

        return new OffloadSupport(this);
    }
}
