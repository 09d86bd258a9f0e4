// Stand-in for Google Maps' Marker: a marker on the stand-in GoogleMap, removable, with tag and info window flag.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private static int count;
    private final GoogleMap map;
    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(final GoogleMap map, final MarkerOptions options) {
        this.map = map;
        this.id = "m" + count++;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        infoWindowShown = false;
        map.markers.remove(this);
    }

    /**
     * Other markers keep their flag here, though the real map shows one info window at a time.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setTag(final Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
