// Stand-in for Google Maps' CameraUpdate: a target (or null to keep it) and a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(final LatLng target, final float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
