/*
 * Receives location updates and places the user's position on the main activity from the latest
 * fix. It does so only while the activity has no position yet and is not tracing.
 */
package app.events;

import android.location.Location;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

public final class LocationUpdateCallback extends LocationCallback {

    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location location = locationResult.getLastLocation();
        // Any exception from placing the position is swallowed so that it does not propagate out
        // of the callback.
        try {
            if (location == null) {
                return;
            }
            // Both flags are read again on every update, so updates are skipped while either flag
            // is true.
            if (!this.activity.hasUserPosition && !this.activity.tracing) {
                this.activity.placeUserPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        } catch (Exception e) {
            // a failed map update is ignored
        }
    }
}
