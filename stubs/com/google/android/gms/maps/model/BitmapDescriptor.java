// Stand-in for Google Maps' BitmapDescriptor: names the drawable resource of an image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(final int resourceId) {
        this.resourceId = resourceId;
    }
}
