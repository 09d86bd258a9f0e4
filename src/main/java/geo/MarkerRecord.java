/*
 * Pairs a map Marker with a list of items that starts empty when the record is built.
 */
package geo;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public final class MarkerRecord {
    public final ArrayList items;
    public Marker marker;

    public MarkerRecord(Marker m) {
        this.marker = m;
        this.items = new ArrayList<>();
    }
}
