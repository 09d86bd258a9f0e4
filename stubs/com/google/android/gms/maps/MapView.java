// Stand-in for Google Maps' MapView: a plain FrameLayout that hands out one recording GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(final Context context) {
        super(context);
    }

    public MapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls back at once (on the caller's thread, the main thread) with this view's map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (this.map == null) {
            this.map = new GoogleMap();
        }
        callback.onMapReady(this.map);
    }
}
