// Stand-in for Google Maps' CameraUpdateFactory: builds the stand-in CameraUpdate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works before initialization, unlike Google Maps, whose factory throws.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
