// Stand-in for Google Maps' BitmapDescriptorFactory: descriptors from drawable resources.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(final int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
