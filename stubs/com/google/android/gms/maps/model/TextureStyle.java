// Stand-in for Google Maps' TextureStyle: an image stamped along a polyline.
package com.google.android.gms.maps.model;

public final class TextureStyle {
    public final BitmapDescriptor image;

    private TextureStyle(final BitmapDescriptor image) {
        this.image = image;
    }

    public static Builder newBuilder(final BitmapDescriptor image) {
        return new Builder(image);
    }

    public static final class Builder {
        private final BitmapDescriptor image;

        Builder(final BitmapDescriptor image) {
            this.image = image;
        }

        public TextureStyle build() {
            return new TextureStyle(image);
        }
    }
}
