package trace;

import android.graphics.Color;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.task.PendingOperation;
import app.task.TaskRunnable;
import geo.IpLocation;
import geo.MarkerRecord;

/**
 * Traces a host on its executor: the system ping with a growing TTL finds each hop, IpLocation
 * places it, and the main screen draws a marker and a segment from the previous point.
 */
public final class TraceRunner {

    /** Hops tried before giving up on a host that never answers. */
    public static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]+?):? ");
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+ ms)");

    public final MainActivity activity;
    public final Object executorHolder = new androidx.appcompat.widget.a_2(1);
    public volatile boolean stopped;
    public volatile Process process;
    private LatLng previous;

    public TraceRunner(final MainActivity activity) {
        this.activity = activity;
    }

    /** Cancels a running trace: the current ping is killed and the executor shut down. */
    public void stop() {
        stopped = true;
        final Process running = process;
        if (running != null) {
            running.destroyForcibly();
        }
        final Object executor = ((androidx.appcompat.widget.a_2) executorHolder).c;
        if (executor != null) {
            ((ExecutorService) executor).shutdownNow();
        }
        activity.runOnUiThread(() -> activity.setTracing(false));
    }

    /** proto: 1 auto, 2 IPv4, 3 IPv6. */
    public void trace(final String host, final int proto) {
        stopped = false;
        activity.runOnUiThread(() -> activity.setTracing(true));
        try {
            final InetAddress target = resolve(host, proto);
            final String address = target.getHostAddress();
            previous = activity.userMarker.getPosition();
            for (int ttl = 1; ttl <= MAX_HOPS && !stopped; ttl++) {
                final String[] hop = ping(address, target instanceof Inet6Address, ttl);
                if (hop == null || stopped) {
                    continue;
                }
                final IpLocation location = IpLocation.lookup(1, hop[0]);
                if (hop[1] != null) {
                    location.ping = hop[1];
                }
                activity.runOnUiThread(() -> showHop(location));
                if (InetAddress.getByName(hop[0]).equals(target)) {
                    break;
                }
            }
        } catch (final Exception ignored) {
        } finally {
            activity.runOnUiThread(() -> activity.setTracing(false));
        }
    }

    private static InetAddress resolve(final String host, final int proto) throws Exception {
        if (proto == 1) {
            return InetAddress.getByName(host);
        }
        for (final InetAddress address : InetAddress.getAllByName(host)) {
            if (proto == 2 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                return address;
            }
        }
        throw new java.net.UnknownHostException(host);
    }

    /** One ping with the TTL: the answering address and round-trip time, or null for no answer. */
    private String[] ping(final String address, final boolean ipv6, final int ttl) throws Exception {
        final Process ping = new ProcessBuilder("ping", ipv6 ? "-6" : "-4", "-n", "-c", "1", "-W", "1",
                "-t", Integer.toString(ttl), address).redirectErrorStream(true).start();
        process = ping;
        final PendingOperation operation = new PendingOperation(null, ping);
        new TaskRunnable(operation, 25).run();
        final Matcher from = FROM.matcher(operation.readOutput());
        if (!from.find()) {
            return null;
        }
        final Matcher time = TIME.matcher(operation.output);
        return new String[] {from.group(1), time.find() ? time.group(1) : null};
    }

    private void showHop(final IpLocation location) {
        if (stopped) {
            return;
        }
        activity.hops.add(location);
        // A hop without a location (a private address, say) stays in the log but is not drawn.
        if (location.latitude == 0 && location.longitude == 0) {
            return;
        }
        final LatLng point = new LatLng(location.latitude, location.longitude);
        final int index = activity.hops.size();
        final Marker marker = activity.addMarker(point, "#" + index + ": " + location.ip,
                location.country + ", " + location.city);
        final MarkerRecord record = new MarkerRecord(marker);
        record.items.add(index - 1);
        activity.traceMarkers.add(record);
        activity.drawSegment(previous, point, Color.HSVToColor(new float[] {index * 40 % 360, 1f, 1f}));
        previous = point;
    }
}
