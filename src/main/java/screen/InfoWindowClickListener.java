/*
 * Finds the marker record behind a tapped info window and, when its first item is a non-negative
 * hop index, shows the share dialog with that hop's text.
 */
package screen;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import geo.IpLocation;
import geo.MarkerRecord;

/**
 * A tap on a hop marker's info window shows that hop's details; the user marker has none.
 */
public final class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    public final MainActivity activity;

    public InfoWindowClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        for (final Object item : activity.traceMarkers) {
            final MarkerRecord record = (MarkerRecord) item;
            // Records with no items or a negative first item are passed over, so their taps do
            // nothing, and the first match ends the search.
            if (record.marker.equals(marker) && !record.items.isEmpty() && (Integer) record.items.get(0) >= 0) {
                // The item is a 0-based index into hops, since TraceRunner stores the hop count
                // minus one.
                activity.showShareDialog(((IpLocation) activity.hops.get((Integer) record.items.get(0))).toString());
                return;
            }
        }
    }
}
