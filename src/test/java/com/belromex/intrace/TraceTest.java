/*
 * Robolectric tests of the trace flow in MainActivity, run while a geo HttpServer from AppStart is
 * up; the server starts before each test and stops after it. The first test sets a user position
 * with a map long click. It then traces three loopback targets in turn and waits on
 * AppStart.awaitTrace before it checks the title, the hop list and the map overlays. The second
 * test checks three refusals in turn: no position set, a malformed host, and no active network.
 */
package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import geo.IpLocation;

@RunWith(RobolectricTestRunner.class)
public class TraceTest {

    private HttpServer geo;

    @Before
    public void startGeoServer() throws Exception {
        geo = AppStart.startGeoServer();
    }

    @After
    public void stopGeoServer() {
        AppStart.stopGeoServer(geo);
    }

    @Test
    public void tracesLoopbackByAddressAndByNameOntoTheMap() throws Exception {
        final MainActivity activity = AppStart.main().get();
        // The position is set before any trace; the second test shows that starting without one
        // only raises an alert dialog.
        activity.map.longClickListener.onMapLongClick(new LatLng(52.5, 13.4));
        for (final String host : new String[] {"127.0.0.1", "localhost", "::1"}) {
            activity.searchItem.expandActionView();
            activity.startTrace(host);
            assertEquals("Visual Traceroute (" + host + ")", activity.getTitle());
            // Blocks until the trace ends, so tracing is false and the hop list is final when the
            // checks run.
            AppStart.awaitTrace(activity);
            assertFalse(activity.tracing);
            // Exactly one hop on every pass means the hops from the previous host's trace did not
            // pile up across the three starts.
            assertEquals(1, activity.hops.size());
            final IpLocation hop = (IpLocation) activity.hops.get(0);
            // localhost may resolve to either loopback address, so both are accepted; the address
            // itself is the failure message.
            assertTrue(hop.ip, hop.ip.equals("127.0.0.1") || hop.ip.equals("::1"));
            assertEquals("Berlin", hop.city);
            assertTrue(hop.ping.endsWith("ms"));
            // The user marker and the hop's marker, joined by one segment.
            assertEquals(2, activity.map.markers.size());
            assertEquals(1, activity.map.polylines.size());
            // Index 1 of the segment is expected at the hop's Berlin position, which differs from
            // the long-clicked 52.5, 13.4.
            assertEquals(new LatLng(52.52, 13.405), activity.map.polylines.get(0).getPoints().get(1));
        }
    }

    @Test
    public void refusesToTraceWithoutNetworkPositionOrValidHost() {
        final MainActivity activity = AppStart.main().get();
        // No map position has been set yet, so this start only opens an alert dialog.
        activity.startTrace("127.0.0.1");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.map.longClickListener.onMapLongClick(new LatLng(52.5, 13.4));
        // With a position now set, a malformed host is refused with the invalid-host toast.
        activity.startTrace("not a host!");
        assertEquals(activity.getString(R.string.app_inv_host), ShadowToast.getTextOfLatestToast());
        // Clearing the active network through the Robolectric shadow makes the next start fail
        // with the offline toast, even for a valid host.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.startTrace("127.0.0.1");
        assertEquals(activity.getString(R.string.app_online_fail), ShadowToast.getTextOfLatestToast());
        // None of the three refused starts added a hop.
        assertTrue(activity.hops.isEmpty());
    }
}
