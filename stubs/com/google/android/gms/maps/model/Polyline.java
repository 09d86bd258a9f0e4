// Stand-in for Google Maps' Polyline: a line on the stand-in GoogleMap, keeping its options' values.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Values are fixed at construction here; the Maps SDK's Polyline has setters such as setPoints and
 * setVisible, which this stub lacks.
 */
public final class Polyline {
    private final List<LatLng> points;
    private final List<StyleSpan> spans;
    private final float width;
    private final float zIndex;
    private final boolean geodesic;
    private final boolean visible;
    private final Cap startCap;
    private final Cap endCap;

    public Polyline(final PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.spans = new ArrayList<>(options.spans);
        this.width = options.width;
        this.zIndex = options.zIndex;
        this.geodesic = options.geodesic;
        this.visible = options.visible;
        this.startCap = options.startCap;
        this.endCap = options.endCap;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<StyleSpan> getSpans() {
        return spans;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public boolean isVisible() {
        return visible;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }
}
