package sf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The paywall config, filled from the "paywall_master" paywall JSON by AppController, plus small
 * helpers for JSON claims and preference lookups.
 */
public final class b_2 {

    /** buyRequestPeriod: app starts between two premium prompts. */
    public static double a = 5.0;
    /** buyMaxRequests: how many premium prompts in total. */
    public static double b = 2.0;
    /** rateRequestPeriod: app starts between two rate prompts. */
    public static double c = 3.0;
    /** rateMaxRequests: how many rate prompts in total. */
    public static double d = 2.0;
    /** rateThresold: the lowest saved rating that leads to the in-app review. */
    public static double e = 4.0;
    /** productHomeId. */
    public static String f = "intrace_premium";
    /** productEnterpriseId. */
    public static String g = "intrace_corp";
    /** productSubscriptionId. */
    public static String h = "intrace_premium_4week";
    /** showPaywallAfterOnBoarding. */
    public static boolean i_2 = false;
    /** showCloseHint. */
    public static boolean j_3 = false;

    private b_2() {
    }

    /** Turns a JSON object into a map, nested objects into maps and arrays into lists. */
    public static Map<String, Object> b0(final JSONObject json) throws JSONException {
        final HashMap<String, Object> map = new HashMap<>();
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(final Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return b0((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            final JSONArray array = (JSONArray) value;
            final List<Object> list = new ArrayList<>(array.length());
            for (int index = 0; index < array.length(); index++) {
                list.add(toValue(array.get(index)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The key's value in the preferences, or the default when the key is not set. */
    public static Object w(final b1.c_2 preferences, final b1.e_2 key, final Object defaultValue) {
        final Object value = preferences.a().get(key);
        return value == null ? defaultValue : value;
    }
}
