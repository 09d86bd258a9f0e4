// Stand-in for Google Maps' UiSettings: records the flags it is given.
package com.google.android.gms.maps;

/**
 * Setters only store the flags and change nothing on screen, unlike Google Maps.
 */
public final class UiSettings {
    public boolean mapToolbarEnabled = true;
    public boolean compassEnabled = true;
    public boolean myLocationButtonEnabled = true;
    public boolean zoomControlsEnabled;

    public void setMapToolbarEnabled(final boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }

    public void setCompassEnabled(final boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(final boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(final boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
