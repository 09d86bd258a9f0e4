// Stand-in for LocationServices: one stand-in fused location client per application.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private static FusedLocationProviderClient client;

    private LocationServices() {
    }

    /**
     * Reuses one client; the real method creates one per call.
     */
    public static synchronized FusedLocationProviderClient getFusedLocationProviderClient(final Context context) {
        final Context app = context.getApplicationContext();
        if (client == null || client.context != app) {
            client = new FusedLocationProviderClient(app);
        }
        return client;
    }
}
