// Stand-in for the ip-api.com geolocation service, for a machine without internet: an HTTP proxy on
// this machine (point http.proxyHost/http.proxyPort at it) that answers ip-api's JSON for the
// addresses in stubs/ipapi/known.json and "status": "fail" for any other; https requests through it
// fail, so the app's other providers fall back as they do offline.
package ipapi;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class IpApiServer {

    private IpApiServer() {
    }

    /** Serves the addresses in the data file on a free loopback port. */
    public static HttpServer start(final Path data) throws Exception {
        final JSONObject known = new JSONObject(Files.readString(data));
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/", exchange -> {
            final String ip = exchange.getRequestURI().getPath().substring("/json/".length());
            final JSONObject answer = known.optJSONObject(ip);
            String body;
            try {
                body = (answer != null ? new JSONObject(answer.toString()).put("status", "success")
                        : new JSONObject().put("status", "fail").put("message", "reserved range"))
                        .put("query", ip).toString();
            } catch (final Exception e) {
                body = "{\"status\":\"fail\"}";
            }
            final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
