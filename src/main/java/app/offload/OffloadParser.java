/*
 * Contract for turning a JSON object plus a parse context into an OffloadReport; malformed JSON
 * surfaces as JSONException.
 */
package app.offload;

import org.json.JSONException;
import org.json.JSONObject;

import support.ParseContext;

public interface OffloadParser {

    OffloadReport parse(ParseContext payload, JSONObject object) throws JSONException;
}
