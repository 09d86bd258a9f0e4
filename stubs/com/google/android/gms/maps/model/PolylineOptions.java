// Stand-in for Google Maps' PolylineOptions: collects the points and look of a polyline to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    final List<StyleSpan> spans = new ArrayList<>();
    float width = 10.0F;
    float zIndex;
    boolean geodesic;
    boolean visible = true;
    /**
     * Caps left unset stay null in this stub, whereas Google Maps' PolylineOptions starts both
     * caps as a ButtCap.
     */
    Cap startCap;
    Cap endCap;

    public PolylineOptions width(final float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions geodesic(final boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions visible(final boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions zIndex(final float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions startCap(final Cap cap) {
        this.startCap = cap;
        return this;
    }

    public PolylineOptions endCap(final Cap cap) {
        this.endCap = cap;
        return this;
    }

    public PolylineOptions addAll(final Iterable<LatLng> points) {
        for (final LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions addSpan(final StyleSpan span) {
        this.spans.add(span);
        return this;
    }
}
