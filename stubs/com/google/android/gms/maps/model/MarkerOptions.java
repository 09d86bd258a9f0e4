// Stand-in for Google Maps' MarkerOptions: position, title and snippet of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(final LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions title(final String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(final String snippet) {
        this.snippet = snippet;
        return this;
    }
}
