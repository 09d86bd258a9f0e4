/*
 * Implements a set of unrelated library callback and factory interfaces in one class, so most
 * methods stand alone; the class keeps no instance fields, and shared state lives in static
 * Config, Prefs, BillingState and m2.a_2 fields. Token parsing turns a token's claim segment into
 * a lifetime and start time in milliseconds. The media paths create, configure and start a codec
 * by name, or run a one-time computation under two locks. The Apphud callbacks cache access flags,
 * then apply remote paywall settings and decide whether to show a premium or rating prompt. The
 * emoji helper deletes whole emoji spans next to a collapsed cursor.
 */
package app.core;

import a2.u_2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.emoji2.text.EmojiSpan;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.apphud.sdk.Apphud;
import com.apphud.sdk.ApphudListener;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudProduct;
import com.apphud.sdk.domain.ApphudUser;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import config.Config;

import d2.j;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import l2.k_2;

import listeners.ResultListener;

import m8.g0_2;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.json.JSONObject;

import p0.x_2;

import media.parse.b0_2;
import media.parse.h0_2;
import media.parse.q_2;

import y7.a1_2;
import y7.j0_2;

import billing.BillingHolder;
import billing.BillingState;
import geo.EventLogger;
import prefs.Prefs;

/**
 * Shared implementation of several library callbacks and factories.
 */
public class AppController implements
        w7.d_2,
        j,
        f4.c_2,
        j9.a_2,
        DeferredSocketAdapter.Factory,
        SuccessContinuation,
        k_2,
        m3.j,
        m4.a_2,
        x_2,
        q_2,
        ApphudListener {

    public static AppController instance;

    /**
     * Value that the premium and rate counters are reset to in paywallsDidFullyLoad once a prompt
     * is shown.
     */
    public static final int DEFAULT_VALUE = 0;

    public AppController(Object ignored) {
    }

    public AppController() {
    }

    /**
     * Only kind 24 does anything: reading the two static fields makes the JVM initialise j0_2 and
     * a1_2 if it has not done so yet, and every other kind builds an empty controller.
     */
    public AppController(int kind) {
        switch (kind) {
            case 24: {
                // Touches static fields of the list classes
                y7.h0_2 sharedList = j0_2.c;
                a1_2 sharedValue = a1_2.f;
                return;
            }
            default:
                return;
        }
    }

    /**
     * Decodes the second dot-separated segment as URL-safe Base64 without padding, parses the
     * result as JSON and reads the iat and exp claims. A missing segment, empty decoded text or
     * JSON that fails to parse leaves the claim map empty, so both claims read as 0 and both times
     * come out as 0.
     */
    public static AppController parseToken(String token) {
        Preconditions.checkNotNull(token);
        Preconditions.checkNotEmpty(token);
        Map claims = Collections.emptyMap();

        // The -1 limit keeps trailing empty strings, so a token ending in a dot still splits into
        // all its parts before the length check.
        String[] segments = token.split("\\.", -1);
        if (segments.length < 2) {
            claims = Collections.emptyMap();
        } else {
            String encodedClaims = segments[1];
            try {
                String claimsStr = new String(
                        Base64.decode(encodedClaims, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                        "UTF-8");

                if (!TextUtils.isEmpty(claimsStr)) {
                    try {
                        JSONObject claimsJson = new JSONObject(claimsStr);
                        if (claimsJson != JSONObject.NULL) {
                            claims = Config.toMap(claimsJson);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                        Log.isLoggable("FirebaseAppCheck", Log.DEBUG);
                        claims = Collections.emptyMap();
                    }
                }
                // Keeps getLongClaim's checkNotNull precondition satisfied in case the conversion
                // produced null.
                if (claims == null) {
                    claims = Collections.emptyMap();
                }
            } catch (UnsupportedEncodingException ex) {
                ex.toString();
                claims = Collections.emptyMap();
            }
        }
        long issuedTime = getLongClaim("iat", claims);
        long expiryTime = getLongClaim("exp", claims);
        // Both claims are scaled by 1000; for iat 1000 and exp 4600 the span is (4600 - 1000) *
        // 1000 = 3,600,000 ms and the start is 1,000,000 ms.
        long ttlMillis = (expiryTime - issuedTime) * 1000L;
        long startTimeMillis = issuedTime * 1000L;

        return new AppController(token, ttlMillis, startTimeMillis);
    }

    /**
     * Returns 0 when the claim is absent; a present value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public static long getLongClaim(String claim, Map claims) {
        Preconditions.checkNotNull(claims);
        Preconditions.checkNotEmpty(claim);
        Integer value = (Integer) claims.get(claim);
        if (value == null) {
            return 0L;
        }
        return value.longValue();
    }

    /**
     * Checks only that the token is non-empty.
     */
    public AppController(String token, long localTime, long derivedTime) {
        Preconditions.checkNotEmpty(token);
    }

    /**
     * Opens a codec by the name held in configuration.a.a_5, and the trace section is labelled
     * with that name so the creation can be told apart in system traces.
     */
    public static MediaCodec createCodec(d2.i configuration) throws IOException {
        String codecName = configuration.a.a_5;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    /** Writes the converted items under "c" and the value under "d" into a marshalled bundle. */
    public static byte[] toParcelBytes(j0_2 items, long timestamp) {
        // kc.a_2 built with 3 converts each item to a Bundle, and the list is sized to the item
        // count up front.
        kc.a_2 toBundle = new kc.a_2(3);
        ArrayList<Bundle> bundles = new ArrayList<>(items.size());
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            bundles.add((Bundle) toBundle.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", timestamp);
        // The parcel goes back to its pool through recycle only after marshall has copied its
        // contents into the returned array.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public d2.k_2 e(d2.i configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            codec.configure(configuration.b, configuration.d, configuration.e, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new u_2(codec);
        } catch (IOException | RuntimeException ex) {
            if (codec != null) {
                codec.release();
            }
            throw ex;
        }
    }

    @Override
    public void b() throws IOException {
        synchronized (m2.a_2.a) {
            Object lock = m2.a_2.b;
            synchronized (lock) {
                if (m2.a_2.c) {
                    return;
                }
            }
            long value = m2.a_2.a();
            synchronized (lock) {
                m2.a_2.d = value;
                m2.a_2.c = true;
            }
        }
    }

    @Override
    public int c(androidx.media3.common.b_2 format) {
        return 1;
    }

    @Override
    public m3.l_2 m(androidx.media3.common.b_2 format) {
        throw new IllegalStateException(
                "This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void onScrollLimit(int position, int offset, int itemCount, boolean limitReached) { }

    @Override
    public void onScrollProgress(int position, int offset, int itemCount, int vertScrollOffset) { }

    @Override
    public void d() {
    }

    @Override
    public h0_2 u(int trackId, int trackType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void p() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void r(b0_2 seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean n(androidx.media3.common.b_2 format) {
        return false;
    }

    @Override
    public Object a() {
        // Returns a new o7.f_2 on every call.
        return new o7.f_2();
    }

    @Override
    public m4.b_2 a(af.e_2 configuration) {
        return new n4.e_2((Context) configuration.b, (String) configuration.c, (g0_2) configuration.d,
                configuration.a);
    }

    @Override
    public void g(int messageType, Object message) {

    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocketClass) {
        Class<?> clazz = null;
        for (Class<?> c = sslSocketClass.getClass(); ; c = c.getSuperclass()) {
            if (c == null) {
                throw new AssertionError(
                        "No OpenSSLSocketImpl superclass of socket of type " + sslSocketClass.getClass());
            }
            Class<?> superclass = c;
            if (superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                clazz = superclass;
                break;
            }
        }
        return new AndroidSocketAdapter((Class<? super SSLSocket>) clazz);
    }

    @Override
    public Task then(Object object) {
        return Tasks.forResult(true);
    }

    public boolean isEmojiSpan(CharSequence sequence) {
        return sequence instanceof n0.e_2;
    }

    @Override
    public void apphudDidChangeUserID(String userID) {
    }

    @Override
    public void apphudDidReceivePurchase(Purchase purchase) {

    }

    @Override
    public void apphudNonRenewingPurchasesUpdated(List purchases) {
        Prefs.putBoolean("def_oo", Apphud.INSTANCE.hasPremiumAccess());
    }

    @Override
    public void apphudFetchProductDetails(List list) {

    }

    @Override
    public void apphudSubscriptionsUpdated(List subscriptions) {
        Prefs.putBoolean("def_soo", Apphud.INSTANCE.hasActiveSubscription());
    }

    @Override
    public void placementsDidFullyLoad(List list) {

    }

    @Override
    public void paywallsDidFullyLoad(List paywalls) {
        // Dereferencing the callback first makes a missing callback throw NullPointerException
        // before any Config field is touched.
        BillingState.callback.getClass();

        // Only the first paywall whose identifier matches this, ignoring case, is applied, and the
        // loop breaks after it. With no match, Config keeps the values it already had.
        String identifier = "paywall_master";

        for (ApphudPaywall paywall : (List<ApphudPaywall>) paywalls) {
            if (paywall.getIdentifier().equalsIgnoreCase(identifier)) {
                // Each setting falls back to its default when its key is absent or of the wrong
                // type. If an exception is thrown here, it is swallowed, and the fields set before
                // it keep their new values.
                try {
                    Map<String, Object> jsonMap = paywall.getJson();
                    JSONObject json = new JSONObject(jsonMap);
                    Config.buyRequestPeriod = json.optDouble("buyRequestPeriod", 5.0);
                    Config.buyMaxRequests = json.optDouble("buyMaxRequests", 2.0);
                    Config.rateRequestPeriod = json.optDouble("rateRequestPeriod", 3.0);
                    Config.rateMaxRequests = json.optDouble("rateMaxRequests", 2.0);
                    Config.minGoodRating = json.optDouble("rateThresold", 4.0);
                    Config.showPremium = json.optBoolean("showPaywallAfterOnBoarding", false);
                    Config.offerOnExit = json.optBoolean("showCloseHint", false);
                    Config.productHome = json.optString("productHomeId", "intrace_premium");
                    Config.productCorp = json.optString("productEnterpriseId", "intrace_corp");
                    Config.productSubscription = json.optString("productSubscriptionId", "intrace_premium_4week");
                } catch (Exception ignored) {

                }
                // optString can still yield an empty string, so each blank product ID is reset to
                // its built-in default.
                if (TextUtils.isEmpty(Config.productHome)) {
                    Config.productHome = "intrace_premium";
                }
                if (TextUtils.isEmpty(Config.productCorp)) {
                    Config.productCorp = "intrace_corp";
                }
                if (TextUtils.isEmpty(Config.productSubscription)) {
                    Config.productSubscription = "intrace_premium_4week";
                }
                try {
                    // Caches billing details keyed by product ID, only for products that have both
                    // a non-empty ID and loaded details.
                    List<ApphudProduct> products = paywall.getProducts();
                    if (products != null && !products.isEmpty()) {
                        for (ApphudProduct product : products) {
                            String productId  = product.getProductId();
                            ProductDetails productDetails = product.getProductDetails();
                            if (!TextUtils.isEmpty(productId) && productDetails != null) {
                                BillingState.productDetails.put(productId, productDetails);
                            }
                        }
                    }
                } catch (Exception ignored) {

                }

                break;
            }
        }

        // The callback's activity must be a MainActivity, or the cast throws. Its initialized flag
        // lets the prompt logic below run only on the first call for a given activity.
        MainActivity mainActivity = (MainActivity) BillingState.callback.activity;

        if (!mainActivity.initialized) {
            mainActivity.initialized = true;
            // Prompts are considered only when EventLogger is enabled and the boarding flag is
            // set.
            if (EventLogger.isEnabled()) {
                if (Prefs.getBoolean("boarding")) {
                    if (!PremiumActivity.hasPremiumAccess()) {
                        double buyRequestPeriod = Config.buyRequestPeriod;
                        double maxRequests = Config.buyMaxRequests;

                        // premiumCounter counts calls that reach this point since the last premium
                        // prompt, and mbuynumber counts the prompts shown. With period 5 and max
                        // 2, a stored 5 becomes 6 > 5, so if offerPremium is false and fewer than
                        // 2 prompts were shown, the premium screen opens, mbuynumber rises and
                        // premiumCounter resets to 0.
                        int counter = Prefs.getInt(0, "premiumCounter") + 1;
                        int buyCounter = Prefs.getInt(0, "mbuynumber");
                        boolean offer = Prefs.getBoolean("offerPremium");
                        if (counter > buyRequestPeriod && !offer) {
                            if (buyCounter < maxRequests) {
                                buyCounter++;
                                Prefs.putInt(buyCounter, "mbuynumber");
                                counter = DEFAULT_VALUE;
                                Prefs.putInt(counter, "premiumCounter");
                                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                                mainActivity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                                // Returning here skips the rating logic, so one call shows at most
                                // one prompt.
                                return;
                            }
                        }
                        // Otherwise the incremented count is saved so that the next call continues
                        // from it.
                        Prefs.putInt(counter, "premiumCounter");
                    }

                    double rateRequestPeriod = Config.rateRequestPeriod;
                    double rateMaxRequests = Config.rateMaxRequests;
                    // The rate counter defaults to 1 when absent, so with nothing stored the first
                    // call counts 2. With period 3, the prompt becomes due when the count reaches
                    // 4, which is the third call, provided offerRate is false and fewer than
                    // rateMaxRequests prompts were shown.
                    int ratecounter = Prefs.getInt(1, "rateCounter") + 1;
                    int rateCounter = Prefs.getInt(0, "mratenumber");
                    boolean rateRequired = Prefs.getBoolean("offerRate");
                    if (ratecounter > rateRequestPeriod && !rateRequired && rateCounter < rateMaxRequests) {
                        rateCounter++;
                        Prefs.putInt(rateCounter, "mratenumber");
                        ratecounter = DEFAULT_VALUE;
                        Prefs.putInt(ratecounter, "rateCounter");
                        // A due prompt always uses up one request. A saved rating above 0 that
                        // meets minGoodRating goes to the in-app review flow when Play services
                        // and BillingHolder.isAvailable(mainActivity, 2) both pass; otherwise
                        // RateActivity opens.
                        float savedRating = Prefs.getInstance().preferences.getFloat("savedRating", 0F);
                        boolean hasRatedHighEnough = savedRating > 0 && savedRating >= Config.minGoodRating;
                        if (hasRatedHighEnough
                                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mainActivity) == ConnectionResult.SUCCESS
                                && BillingHolder.isAvailable(mainActivity, 2)) {
                            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mainActivity) == ConnectionResult.SUCCESS) {
                                if (BillingHolder.isAvailable(mainActivity, 2)) {
                                    Context applicationContext = mainActivity.getApplicationContext();
                                    // The review manager uses the application context when there
                                    // is one, and falls back to the activity.
                                    com.google.android.play.core.review.f_2 manager =
                                            new com.google.android.play.core.review.f_2(
                                                    applicationContext == null ? mainActivity : applicationContext);
                                    com.google.android.play.core.review.c_2 request =
                                            new com.google.android.play.core.review.c_2(manager);
                                    com.google.android.play.core.review.f_2 manager1 = request.a;
                                    Object[] objArr = new Object[1];
                                    objArr[0] = manager1.b;

                                    androidx.emoji2.text.q_2 logger = com.google.android.play.core.review.f_2.c;
                                    logger.g("requestInAppReview (%s)", objArr);

                                    u7.k_2 connection = manager1.a;
                                    Task task;
                                    // Without a connection, the task fails at once with a Status
                                    // of code -1, so the listener still receives a completed task.
                                    if (connection == null) {
                                        Object[] objArr2 = new Object[0];
                                        if (Log.isLoggable("PlayCore", 6)) {
                                            androidx.emoji2.text.q_2.i(
                                                    logger.b,
                                                    "Play Store app is either not installed or not the official version",
                                                    objArr2
                                            );
                                        }
                                        HashMap errorMessages = v7.a_2.a;
                                        Integer num =  -1;
                                        // The description is empty when code -1 has no entry;
                                        // otherwise it is the entry's text followed by a reference
                                        // link that names the code taken from v7.a_2.b.
                                        String errorDescription = !errorMessages.containsKey(num) ? ""
                                                : (String) errorMessages.get(num)
                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                + v7.a_2.b.get(num) + ")";
                                        String message = String.format(
                                                Locale.getDefault(),
                                                "Review Error(%d): %s",
                                                -1,
                                                errorDescription);
                                        Status status = new Status(-1, message);
                                        task = Tasks.forException(new com.google.android.play.core.review.a_2(status));
                                    } else {
                                        // With a connection, u7.h_2 is posted through
                                        // connection.a() with the same TaskCompletionSource in
                                        // both source slots, and the returned task settles when
                                        // that source is completed.
                                        TaskCompletionSource source = new TaskCompletionSource();
                                        com.google.android.play.core.review.d_2 listener =
                                                new com.google.android.play.core.review.d_2(manager1, source, source);
                                        u7.h_2 connectTask = new u7.h_2(connection,
                                                source,
                                                source,
                                                listener);
                                        connection.a().post(connectTask);
                                        task = source.getTask();
                                    }
                                    // Success and failure both reach the ResultListener.
                                    task.addOnCompleteListener(new ResultListener(24, request, mainActivity));
                                }
                            }
                        } else {
                            mainActivity.startActivity(new Intent(mainActivity, RateActivity.class));
                            mainActivity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                        }
                    } else {
                        // When no rating prompt is due, the increased count is stored so that the
                        // period keeps advancing.
                        Prefs.putInt(ratecounter, "rateCounter");
                    }
                }
            }
        }
    }

    @Override
    public void userDidLoad(ApphudUser user) {

    }

    @Override
    public void x(Bundle bundle) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    /** Deletes whole emoji spans that overlap the text removed around the cursor. */
    public static boolean deleteEmojiSpansAround(
            f1.b_2 inputConnection, Editable eText, int before, int after, boolean inCodePoints) {
        // Returns false for null text or a negative length without touching the text.
        if (eText == null || before < 0 || after < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(eText);
        int selectionEnd = Selection.getSelectionEnd(eText);
        // Only a collapsed cursor qualifies; a selected range or a missing selection returns
        // false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            // Step back by code points; an unpaired surrogate makes the range invalid
            int countingRequest = Math.max(before, 0);
            int eTextLength = eText.length();
            start = -1;
            if (selectionStart >= 0 && eTextLength >= selectionStart && countingRequest >= 0) {
                // A plain char counts as one code point. A low surrogate sets pendingSurrogate,
                // and the next char to the left must be a high surrogate for the pair to count. In
                // "a😀b" with the cursor at 3 and before 1, index 2 is the low half and index 1 the
                // high half, so start becomes 1 and the whole emoji falls in range.
                int index = selectionStart;
                boolean pendingSurrogate = false;
                while (true) {
                    if (countingRequest == 0) {
                        start = index;
                        break;
                    }
                    index--;
                    // Running past the start of the text sets start to 0, unless half a pair was
                    // pending, in which case start stays -1.
                    if (index < 0) {
                        if (!pendingSurrogate) {
                            start = 0;
                        }
                        break;
                    }
                    char c = eText.charAt(index);
                    if (pendingSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        }
                        countingRequest--;
                        pendingSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        countingRequest--;
                    } else if (Character.isHighSurrogate(c)) {
                        break;
                    } else {
                        pendingSurrogate = true;
                    }
                }
            }

            // Step forward by code points
            countingRequest = Math.max(after, 0);
            eTextLength = eText.length();
            end = -1;
            if (selectionEnd >= 0 && eTextLength >= selectionEnd && countingRequest >= 0) {
                // This mirrors the backward walk: a high surrogate must be followed by a low one,
                // and a lone low surrogate stops the walk with end left at -1. Reaching the end of
                // the text clamps end to the length.
                int index = selectionEnd;
                boolean pendingSurrogate = false;
                while (true) {
                    if (countingRequest == 0) {
                        end = index;
                        break;
                    }
                    if (index >= eTextLength) {
                        if (!pendingSurrogate) {
                            end = eTextLength;
                        }
                        break;
                    }
                    char c = eText.charAt(index);
                    if (pendingSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            break;
                        }
                        countingRequest--;
                        index++;
                        pendingSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        countingRequest--;
                        index++;
                    } else if (Character.isLowSurrogate(c)) {
                        break;
                    } else {
                        index++;
                        pendingSurrogate = true;
                    }
                }
            }
            // If either walk met a broken surrogate pair before counting its code points, nothing
            // is deleted.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Char-count mode only clamps the offsets to the bounds of the text.
            start = Math.max(selectionStart - before, 0);
            end = Math.min(selectionEnd + after, eText.length());
        }
        EmojiSpan[] spans = eText.getSpans(start, end, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiSpan span : spans) {
                final int spanStart = eText.getSpanStart(span);
                final int spanEnd = eText.getSpanEnd(span);
                // The range widens to cover every overlapping span completely, so no emoji span is
                // cut in half.
                start = Math.min(spanStart, start);
                end = Math.max(spanEnd, end);
            }
            start = Math.max(start, 0);
            end = Math.min(end, eText.length());
            // The batch edit on the input connection groups the deletion as one change.
            inputConnection.beginBatchEdit();
            eText.delete(start, end);
            inputConnection.endBatchEdit();
            return true;
        }
        // When no emoji span overlaps the range, the text is left unchanged and false is returned.
        return false;
    }
}
