// Stand-in for Google Maps' GoogleMap: records the markers, polylines, listeners and camera it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public OnMapLongClickListener longClickListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public LatLng cameraTarget;
    public float cameraZoom = 2.0F;
    public boolean trafficEnabled;
    public boolean indoorEnabled = true;

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public Marker addMarker(final MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        this.markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(final PolylineOptions options) {
        final Polyline polyline = new Polyline(options);
        this.polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        this.markers.clear();
        this.polylines.clear();
    }

    public void moveCamera(final CameraUpdate update) {
        if (update.target != null) {
            this.cameraTarget = update.target;
        }
        // Clamps only from below; the real map also caps zoom at its maximum level.
        this.cameraZoom = Math.max(getMinZoomLevel(), update.zoom);
    }

    /** No animation here: the camera moves at once and the callback, if any, is told it finished. */
    public void animateCamera(final CameraUpdate update, final int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Fixed here; the real minimum may vary by device and map size.
     */
    public float getMinZoomLevel() {
        return 2.0F;
    }

    public UiSettings getUiSettings() {
        return this.uiSettings;
    }

    public void setTrafficEnabled(final boolean enabled) {
        this.trafficEnabled = enabled;
    }

    /**
     * Always reports success here; the real call can return false.
     */
    public boolean setIndoorEnabled(final boolean enabled) {
        this.indoorEnabled = enabled;
        return true;
    }

    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }
}
