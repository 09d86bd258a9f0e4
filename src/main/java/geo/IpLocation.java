/*
 * Resolves a host or address to an IP, then asks one of several public geolocation web services,
 * chosen by type, and copies its JSON answer into the public fields of a new IpLocation. fetchUrl
 * does a blocking HTTP GET and parseJson turns the body into a JSONObject, and either step turns a
 * failure into null. When a provider's answer is missing or reports failure, lookup calls itself
 * with another type and the resolved address. The providers therefore form a chain that ends at a
 * branch with no fallback. toString renders the fields as a multi-line summary.
 */
package geo;

import android.text.TextUtils;

import enums.IntEnums;
import hosts.HostParseException;
import hosts.HostParser;
import types.TypeNames;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mutable result holder whose fields start at placeholders, so a failed or partial lookup still
 * prints readable values.
 */
public final class IpLocation {

    /**
     * Starts empty, but lookup sets it to the queried address before it contacts any provider.
     */
    public String ip = "";
    /**
     * "N/A" stays in any text field that the chosen provider does not fill.
     */
    public String hostName = "N/A";
    public String country = "N/A";
    public String region = "N/A";
    public String city = "N/A";
    public String isp = "N/A";
    public String asn = "N/A";
    /**
     * Shown as is by toString, since no lookup branch sets it.
     */
    public String ping = "* * *";
    /**
     * Boxed doubles where 0.0 means unknown: each branch uses 0.0 when coordinates are absent or
     * cannot be parsed.
     */
    public Double latitude = 0.0;
    public Double longitude = 0.0;

    // Each provider falls back to the next one when its lookup fails.
    public static IpLocation lookup(int type, String mainHost) {
        IpLocation result = new IpLocation();

        // Keeps the given host, even when it is empty, unless the hostname step below replaces it.
        String ipToQuery = mainHost;

        if (NetworkUtils.isHostName(mainHost)) {
            try {
                String hostname;
                try {
                    // If HostParser cannot extract a host from the input, the raw input is looked
                    // up as is.
                    hostname = HostParser.parse(mainHost);
                } catch (HostParseException e) {
                    hostname = mainHost;
                }
                // Blocking DNS lookup. On UnknownHostException, ipToQuery keeps the unresolved
                // name and that name is sent to the provider.
                InetAddress address = InetAddress.getByName(hostname);
                ipToQuery = address.getHostAddress();
            } catch (UnknownHostException ignored) {
            }
        }
        // Set before any request, so a result whose providers all fail still carries the address
        // that was asked about.
        result.ip = ipToQuery;

        // The raw type goes through IntEnums.ordinal before branching, so the numbers passed in
        // the recursive calls below are types, not case labels.
        switch (IntEnums.ordinal(type)) {
            case 0:
            case 1:
                // With an empty ipToQuery the URL names no address, and the branch then reads the
                // address the service reports from the query field.
                String url2 = "http://ip-api.com/json/" + ipToQuery + "?fields=status,country,regionName,city,zip,lat,lon,timezone,isp,org,as,mobile,proxy,hosting,query";
                JSONObject json2 = parseJson(fetchUrl(url2));
                // Success needs a parsed body whose status equals "success" ignoring case.
                // Anything else, including a network failure that made the body empty, takes the
                // fallback.
                if (json2 != null && "success".equalsIgnoreCase(json2.optString("status"))) {
                    if (TextUtils.isEmpty(ipToQuery)) {
                        result.ip = json2.optString("query");
                    }
                    // Reverse lookup runs on result.ip, which by now is either the queried address
                    // or the one the service reported.
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json2.optString("city", "N/A");
                    result.region = json2.optString("regionName", "N/A");
                    result.country = json2.optString("country", "N/A");
                    String postalCode = json2.optString("zip", "N/A");
                    String timezone = json2.optString("timezone", "N/A");
                    result.asn = json2.optString("as", "N/A");
                    result.isp = json2.optString("isp", "N/A");
                    // A missing "org" reads as empty, so nothing is appended to isp.
                    String org = json2.optString("org", "");
                    if (!TextUtils.isEmpty(org)) result.isp += " " + org;

                    result.latitude = json2.optDouble("lat", 0.0);
                    result.longitude = json2.optDouble("lon", 0.0);
                    boolean isProxy = json2.optBoolean("proxy");
                    boolean isHosting = json2.optBoolean("hosting");
                    boolean isMobile = json2.optBoolean("mobile");
                } else {
                    TypeNames.describe(type);
                    // Retries with type 3 and passes the resolved address as the new host, not the
                    // original input.
                    return lookup(3, ipToQuery);
                }
                break;
            case 2:
                String url3 = "https://json.geoiplookup.io/".concat(ipToQuery);
                JSONObject json3 = parseJson(fetchUrl(url3));
                // This provider signals success with a boolean field. A missing field reads as
                // false and triggers the fallback.
                if (json3 != null && json3.optBoolean("success")) {
                    if (TextUtils.isEmpty(ipToQuery)) {
                        result.ip = json3.optString("ip");
                    }
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json3.optString("city", "N/A");
                    // Here region receives the country code, not a region name.
                    result.region = json3.optString("country_code", "N/A");
                    result.country = json3.optString("country_name", "N/A");
                    String postalCode3 = json3.optString("postal_code", "N/A");
                    String timezone3 = json3.optString("timezone_name", "N/A");
                    result.asn = json3.optString("asn", "N/A");
                    result.isp = json3.optString("isp", "N/A");
                    String org = json3.optString("asn_org", "");
                    if (!TextUtils.isEmpty(org)) result.isp += " " + org;

                    result.latitude = json3.optDouble("latitude", 0.0);
                    result.longitude = json3.optDouble("longitude", 0.0);
                    boolean isVpn = json3.optBoolean("is_vpn");
                } else {
                    TypeNames.describe(type);
                    return lookup(4, ipToQuery);
                }
                break;
            case 4:
                String token1 = "YOUR_IPINFO_TOKEN";
                String url1 = "https://ipinfo.io/".concat(ipToQuery) + "?token=" + token1;
                JSONObject json1 = parseJson(fetchUrl(url1));
                // This provider has no success flag, so any status key in the body is taken as an
                // error response.
                if (json1 != null && !json1.has("status")) {
                    if (TextUtils.isEmpty(ipToQuery)) {
                        result.ip = json1.optString("ip");
                    }
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json1.optString("city", "N/A");
                    result.region = json1.optString("region", "N/A");
                    result.country = json1.optString("country", "N/A");
                    String postalCode1 = json1.optString("postal", "N/A");
                    String timezone1 = json1.optString("timezone", "N/A");
                    // isp comes from org and asn is not set, so asn keeps its N/A default for this
                    // provider.
                    result.isp = json1.optString("org", "N/A");
                    // loc is a "lat,lon" string. For example "48.85, 2.35" splits into "48.85" and
                    // " 2.35", which trim and parse to 48.85 and 2.35. A value without a comma, or
                    // a part that fails to parse, leaves both at 0.
                    String loc = json1.optString("loc", "0.0, 0.0");
                    double lat = 0, lon = 0;
                    String[] parts = loc.split(",");
                    if (parts.length > 1) {
                        try {
                            lat = Double.parseDouble(parts[0].trim());
                            lon = Double.parseDouble(parts[1].trim());
                        } catch (NumberFormatException ignored) {
                            lat = 0;
                            lon = 0;
                        }
                    }
                    result.latitude = lat;
                    result.longitude = lon;
                } else {
                    TypeNames.describe(type);
                    return lookup(6, ipToQuery);
                }
                break;
            case 3:
                String url4 = "http://ipwho.is/".concat(ipToQuery);
                JSONObject json4 = parseJson(fetchUrl(url4));
                // Success is a boolean flag here as well; if it is absent, the next type is tried.
                if (json4 != null && json4.optBoolean("success")) {
                    if (TextUtils.isEmpty(ipToQuery)) {
                        result.ip = json4.optString("ip");
                    }
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json4.optString("city", "N/A");
                    result.region = json4.optString("region", "N/A");
                    result.country = json4.optString("country", "N/A");
                    String postalCode4 = json4.optString("postal", "N/A");
                    String timezone4 = "N/A";
                    // The timezone arrives as an object and its id is read. If the object is
                    // absent, the value stays N/A.
                    JSONObject timezoneObj4 = json4.optJSONObject("timezone");
                    if (timezoneObj4 != null) timezone4 = timezoneObj4.optString("id", "N/A");

                    // ASN and ISP are nested under connection; without that object both keep their
                    // N/A defaults.
                    JSONObject connectionObj = json4.optJSONObject("connection");
                    if (connectionObj != null) {
                        result.asn = connectionObj.optString("asn", "N/A");
                        result.isp = connectionObj.optString("isp", "N/A");
                        String org = connectionObj.optString("org", "");
                        if (!TextUtils.isEmpty(org)) result.isp += " " + org;
                    }
                    result.latitude = json4.optDouble("latitude", 0.0);
                    result.longitude = json4.optDouble("longitude", 0.0);
                    boolean isProxy = json4.optBoolean("isProxy");
                } else {
                    TypeNames.describe(type);
                    return lookup(5, ipToQuery);
                }
                break;
            case 5:
                String url5 = "https://free.freeipapi.com/api/json/".concat(ipToQuery);
                JSONObject json5 = parseJson(fetchUrl(url5));
                // isNull is true both for a missing key and for a JSON null, so either one counts
                // as failure.
                if (json5 != null && !json5.isNull("ipAddress")) {
                    if (TextUtils.isEmpty(ipToQuery)) {
                        result.ip = json5.optString("ipAddress");
                    }
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json5.optString("cityName", "N/A");
                    result.region = json5.optString("regionName", "N/A");
                    result.country = json5.optString("countryName", "N/A");
                    String postalCode5 = json5.optString("zipCode", "N/A");

                    String timezone5 = "N/A";
                    // Only the first entry of timeZones is used; an empty or absent array leaves
                    // N/A.
                    JSONArray timezones = json5.optJSONArray("timeZones");
                    if (timezones != null && timezones.length() > 0) {
                        try {
                            timezone5 = timezones.get(0).toString();
                        } catch (JSONException ignored) {
                        }
                    }

                    result.asn = json5.optString("asn", "N/A");
                    result.isp = json5.optString("asnOrganization", "N/A");
                    result.latitude = json5.optDouble("latitude", 0.0);
                    result.longitude = json5.optDouble("longitude", 0.0);
                    boolean isProxy = json5.optBoolean("isProxy");
                } else {
                    TypeNames.describe(type);
                    return lookup(7, ipToQuery);
                }
                break;
            case 6:
                String urlBase = "https://ipapi.co/";
                String ipPath = TextUtils.isEmpty(ipToQuery) ? "" : ipToQuery + "/";
                String url6 = urlBase + ipPath + "json/";
                JSONObject json6 = parseJson(fetchUrl(url6));
                if (json6 != null && !json6.has("error")) {
                    if (TextUtils.isEmpty(ipToQuery)) result.ip = json6.optString("ip");
                    result.hostName = NetworkUtils.resolveHostName(result.ip);

                    result.city = json6.optString("city", "N/A");
                    result.region = json6.optString("region", "N/A");
                    result.country = json6.optString("country_name", "N/A");
                    String postal = json6.optString("postal", "N/A");
                    String timezone6 = json6.optString("timezone", "N/A");
                    result.asn = json6.optString("asn", "N/A");
                    result.isp = json6.optString("org", "N/A");
                    result.latitude = json6.optDouble("latitude", 0.0);
                    result.longitude = json6.optDouble("longitude", 0.0);
                } else {
                    TypeNames.describe(type);
                    // Falls back only when no host was given. For a specific host, a failure here
                    // returns a result with just the address filled in.
                    if (TextUtils.isEmpty(mainHost)) return lookup(8, ipToQuery);
                }
                break;
            case 7:
                try {
                    // This branch and the next only learn the caller's public address from a
                    // plain-text body; they set no location fields.
                    String url7 = "https://api.ipify.org";
                    OkHttpClient httpClient = new OkHttpClient();
                    Request req7 = new Request.Builder().url(url7).build();

                    try (Response resp7 = httpClient.newCall(req7).execute()) {
                        String result7 = resp7.body().string();
                        // A body that is not an address leaves result unchanged, and there is no
                        // fallback. Only an exception triggers the next provider.
                        if (NetworkUtils.isIpAddress(result7)) {
                            result.ip = result7;
                            result.hostName = NetworkUtils.resolveHostName(result.ip);
                        }
                    }
                } catch (Exception e) {
                    TypeNames.describe(type);
                    // As in the branch above, the next type is tried only when no host was given.
                    if (TextUtils.isEmpty(mainHost)) return lookup(9, ipToQuery);
                }
                break;
            case 8:
                try {
                    // Last step of the chain: a failure here is swallowed and the result is
                    // returned with whatever was already set.
                    String url8 = "https://a.ident.me";
                    OkHttpClient httpClient = new OkHttpClient();
                    Request req8 = new Request.Builder().url(url8).build();

                    try (Response resp8 = httpClient.newCall(req8).execute()) {
                        String result8 = resp8.body().string();
                        if (NetworkUtils.isIpAddress(result8)) {
                            result.ip = result8;
                            result.hostName = NetworkUtils.resolveHostName(result.ip);
                        }
                    }
                } catch (Exception e) {
                    TypeNames.describe(type);
                }
        }
        TypeNames.describe(type);
        result.toString();
        return result;
    }

    /**
     * Returns null for null or empty text and for text that is not a JSON object, so callers test
     * one value for every kind of failure.
     */
    public static JSONObject parseJson(String s) {
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Performs a blocking GET with a new OkHttpClient and returns the body as text. Any exception,
     * from a network error to a missing body, is swallowed and yields the empty string, which
     * parseJson turns into null.
     */
    public static String fetchUrl(String url) {
        String response = "";
        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request req = new Request.Builder().url(url).build();

            // try-with-resources closes the response after its body has been read into a string.
            try (Response resp = httpClient.newCall(req).execute()) {
                response = resp.body().string();
            }
        } catch (Exception ignored) {
        }
        return response;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the format independent of the device locale. Country "France", region
        // "Normandy" and city "Rouen" give "France (Normandy, Rouen)".
        String geo = String.format(Locale.US, "%s (%s, %s)", country, region, city);
        // Coordinates print in Double's string form, so unknown positions show as 0.0.
        return "IP: " + ip +
                "\nHost: " + hostName +
                "\nISP: " + isp +
                "\nASN: " + asn +
                "\nPing: " + ping +
                "\n" + geo +
                "\nLatitude: " + latitude +
                "\nLongitude: " + longitude;
    }
}
