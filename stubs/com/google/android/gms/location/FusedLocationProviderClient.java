// Stand-in for the fused location provider client: no real fixes here; a test hands them in through deliver().
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FusedLocationProviderClient {
    final Context context;
    /** Registered callbacks and their requests, in registration order. */
    public final Map<LocationCallback, Registration> requests = new LinkedHashMap<>();

    /** A callback's looper and the number of updates its request still allows. */
    public static final class Registration {
        public final Looper looper;
        public int updatesLeft;

        Registration(final Looper looper, final int updatesLeft) {
            this.looper = looper;
            this.updatesLeft = updatesLeft;
        }
    }

    FusedLocationProviderClient(final Context context) {
        this.context = context;
    }

    public void requestLocationUpdates(final LocationRequest request, final LocationCallback callback, final Looper looper) {
        requests.put(callback, new Registration(looper, request.numUpdates));
    }

    public void removeLocationUpdates(final LocationCallback callback) {
        requests.remove(callback);
    }

    /** Delivers one fix to every registered callback, on its looper; a request ends after its numUpdates. */
    public void deliver(final Location location) {
        for (final Map.Entry<LocationCallback, Registration> entry : new ArrayList<>(requests.entrySet())) {
            final LocationCallback callback = entry.getKey();
            final Registration registration = entry.getValue();
            if (--registration.updatesLeft <= 0) {
                requests.remove(callback);
            }
            final LocationResult result = LocationResult.create(Collections.singletonList(location));
            if (registration.looper == null || registration.looper == Looper.myLooper()) {
                callback.onLocationResult(result);
            } else {
                new Handler(registration.looper).post(() -> callback.onLocationResult(result));
            }
        }
    }
}
