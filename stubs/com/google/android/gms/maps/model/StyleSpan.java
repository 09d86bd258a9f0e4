// Stand-in for Google Maps' StyleSpan: a stroke style over a polyline's segments.
package com.google.android.gms.maps.model;

public final class StyleSpan {
    private final StrokeStyle style;

    public StyleSpan(final StrokeStyle style) {
        this.style = style;
    }

    public StrokeStyle getStyle() {
        return style;
    }
}
