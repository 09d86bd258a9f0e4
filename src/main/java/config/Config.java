package config;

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
public final class Config {

    /** buyRequestPeriod: app starts between two premium prompts. */
    public static double buyRequestPeriod = 5.0;
    /** buyMaxRequests: how many premium prompts in total. */
    public static double buyMaxRequests = 2.0;
    /** rateRequestPeriod: app starts between two rate prompts. */
    public static double rateRequestPeriod = 3.0;
    /** rateMaxRequests: how many rate prompts in total. */
    public static double rateMaxRequests = 2.0;
    /** rateThresold: the lowest saved rating that leads to the in-app review. */
    public static double minGoodRating = 4.0;
    /** productHomeId. */
    public static String productHome = "intrace_premium";
    /** productEnterpriseId. */
    public static String productCorp = "intrace_corp";
    /** productSubscriptionId. */
    public static String productSubscription = "intrace_premium_4week";
    /** showPaywallAfterOnBoarding. */
    public static boolean showPremium = false;
    /** showCloseHint. */
    public static boolean offerOnExit = false;

    private Config() {
    }

    /** Turns a JSON object into a map, nested objects into maps and arrays into lists. */
    public static Map<String, Object> toMap(final JSONObject json) throws JSONException {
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
            return toMap((JSONObject) value);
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
    public static Object getOrDefault(final b1.c_2 preferences, final b1.e_2 key, final Object defaultValue) {
        final Object value = preferences.a().get(key);
        return value == null ? defaultValue : value;
    }
}
