// Stand-in for Google Maps' StrokeStyle: a polyline stroke colour with an optional stamp.
package com.google.android.gms.maps.model;

public final class StrokeStyle {
    public final int color;
    public final TextureStyle stamp;

    private StrokeStyle(final int color, final TextureStyle stamp) {
        this.color = color;
        this.stamp = stamp;
    }

    /**
     * Only the solid colour builder exists; the Maps SDK also offers gradientBuilder and
     * transparentColorBuilder.
     */
    public static Builder colorBuilder(final int color) {
        return new Builder(color);
    }

    public static final class Builder {
        private final int color;
        private TextureStyle stamp;

        Builder(final int color) {
            this.color = color;
        }

        public Builder stamp(final TextureStyle stamp) {
            this.stamp = stamp;
            return this;
        }

        public StrokeStyle build() {
            return new StrokeStyle(color, stamp);
        }
    }
}
