// Stand-in for the fused location provider's LocationCallback: receives location results.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(final LocationResult result) {
    }
}
