// Stand-in for Play Core's review error code table (obfuscated name v7.a_2): messages and names by code.
package v7;

import java.util.HashMap;

public final class a_2 {
    /** Message for each review error code. */
    public static final HashMap<Integer, String> a = new HashMap<>();
    /** ReviewErrorCode constant name for each code. */
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        a.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        a.put(-100, "Retrying with an exponential backoff. Consider filing a bug if fails consistently.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-2, "INVALID_REQUEST");
        b.put(-100, "INTERNAL_ERROR");
    }

    private a_2() {
    }
}
