package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.About;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;
import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import geo.IpLocation;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Takes the next started activity, a chooser, and returns the text of the intent in its
     * EXTRA_INTENT; a null pointer exception follows if nothing was started.
     */
    private static String sharedText(final MainActivity activity) {
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void traceLogNumbersUserAndHopsAndSharesThem_andHopDetailsOpenFromTheMarker() throws Exception {
        final MainActivity activity = AppStart.main().get();
        shadowOf(activity).clickMenuItem(R.id.action_tracelog);
        // Before any trace the log dialog holds only the empty-log message.
        assertEquals(activity.getString(R.string.app_log_empty), shadowOf(latestDialog()).getMessage());

        // Answers the geo lookups for the hops; it is stopped in finally so a failing trace does
        // not leave it running.
        final HttpServer geo = AppStart.startGeoServer();
        try {
            // The long click sets the user's position, which becomes entry #0 of the log.
            activity.map.longClickListener.onMapLongClick(new LatLng(52.5, 13.4));
            activity.startTrace("127.0.0.1");
            AppStart.awaitTrace(activity);
        } finally {
            AppStart.stopGeoServer(geo);
        }
        // Takes an activity started during the trace off the queue, so sharedText below reads the
        // chooser from the share button.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clickMenuItem(R.id.action_tracelog);
        final String log = shadowOf(latestDialog()).getMessage().toString();
        // Entries are numbered from #0, the user's position with lat/lng, then each hop with its
        // IP, a blank line between entries.
        assertTrue(log, log.startsWith("#0: Your position\nlat/lng: (52.5,13.4)\n\n#1: IP: 127.0.0.1\n"));
        // The negative button shares the log, and the shared text must equal the dialog message.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.idle();
        assertEquals(log, sharedText(activity));

        // Marker 1 is the first hop, after the user's position at 0, so its info window shows
        // hops.get(0).
        activity.map.infoWindowClickListener.onInfoWindowClick(activity.map.markers.get(1));
        assertEquals(((IpLocation) activity.hops.get(0)).toString(), shadowOf(latestDialog()).getMessage());
    }

    @Test
    public void traceProtocolDialogStoresTheCheckedProtocol() {
        final MainActivity activity = AppStart.main().get();
        // A stored 2 must check the IPv6 radio; choosing IPv4 and confirming stores 1.
        Prefs.putInt(2, "traceproto");
        shadowOf(activity).clickMenuItem(R.id.action_traceproto);
        final AlertDialog dialog = latestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.traceproto_ipv6)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.traceproto_ipv4)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals(1, Prefs.getInt(0, "traceproto"));
    }

    @Test
    public void historySuggestsTracedHostsTracesAChoiceAndClears() throws Exception {
        final MainActivity activity = AppStart.main().get();
        activity.map.longClickListener.onMapLongClick(new LatLng(52.5, 13.4));
        activity.startTrace("127.0.0.1");
        AppStart.awaitTrace(activity);
        // Tracing the same host twice stores it once: one suggestion and one history item.
        activity.startTrace("127.0.0.1");
        AppStart.awaitTrace(activity);
        assertEquals(1, activity.suggestionAdapter.getCount());
        // HistoryStore(5) reads the history5 preferences, the same file the next test fills by
        // hand, so this checks what was persisted.
        assertEquals(1, ((ArrayList) new history.HistoryStore(5).items).size());

        // Clearing the title means the check below sees only the title set by picking the
        // suggestion.
        activity.setTitle("");
        final AutoCompleteTextView search = activity.searchItem.getActionView().findViewById(R.id.search_src_text);
        // Picking suggestion 0 traces that host and puts it in the title.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Visual Traceroute (127.0.0.1)", activity.getTitle());
        AppStart.awaitTrace(activity);

        // Clear asks first; only the positive button empties the suggestions and the stored
        // history.
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals(0, activity.suggestionAdapter.getCount());
        assertTrue(((ArrayList) new history.HistoryStore(5).items).isEmpty());
    }

    @Test
    public void historyKeepsTheLatest50HostsAndSuggestsThoseAlone() throws Exception {
        // Fills history5 with 50 hosts under keys 0 to 49 plus a count, committed before the main
        // screen starts and reads it.
        final SharedPreferences.Editor earlier = RuntimeEnvironment.getApplication().getSharedPreferences("history5", 0).edit();
        for (int index = 0; index < 50; index++) {
            earlier.putString(Integer.toString(index), "host" + index + ".example");
        }
        earlier.putInt("count", 50).commit();
        final MainActivity activity = AppStart.main().get();
        activity.map.longClickListener.onMapLongClick(new LatLng(52.5, 13.4));
        activity.startTrace("127.0.0.1");
        AppStart.awaitTrace(activity);
        // The traced host is the 51st, so host0, the one under key 0, is dropped; storage stays at
        // 50 and the suggestions match it.
        final ArrayList stored = (ArrayList) new history.HistoryStore(5).items;
        assertEquals(50, stored.size());
        assertFalse(stored.contains("host0.example"));
        assertEquals(50, activity.suggestionAdapter.getCount());
        assertEquals(-1, activity.suggestionAdapter.getPosition("host0.example"));
    }

    @Test
    public void shareAboutRateAndPremiumItems() {
        final MainActivity activity = AppStart.main().get();
        // Takes the onboarding screen a first start opens off the queue, so the next started
        // activity is the share chooser.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("https://share.example", sharedText(activity));
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_vip);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        final Intent aboutIntent = shadowOf(activity).getNextStartedActivity();

        // About is built from the intent the menu item started.
        final About about = Robolectric.buildActivity(About.class, aboutIntent).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.text_about)).getText().toString()
                .startsWith("Visual Traceroute v4.0.6\nBuild: 709, Patch: 0"));
        about.githubButton.performClick();
        assertEquals("https://devstudio.example/github", shadowOf(about).getNextStartedActivity().getDataString());
        // The accept item closes About.
        shadowOf(about).clickMenuItem(R.id.action_about_accept);
        assertTrue(about.isFinishing());

        // The premium item shows while unpaid and onResume hides it once paid; the paid flag is
        // reset in finally because Apphud's test state outlives a test.
        assertTrue(activity.vipItem.isVisible());
        Apphud.setPaidForTest(true);
        try {
            activity.onResume();
            assertFalse(activity.vipItem.isVisible());
        } finally {
            Apphud.setPaidForTest(false);
        }
    }
}
