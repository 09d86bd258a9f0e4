// Stand-in for the fused location provider's LocationRequest: priority, intervals and update count.
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = 102;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(final int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(final long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(final long millis) {
        this.fastestInterval = millis;
        return this;
    }

    /**
     * No range checks here; the real setters reject non-positive counts and negative intervals.
     */
    public LocationRequest setNumUpdates(final int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
