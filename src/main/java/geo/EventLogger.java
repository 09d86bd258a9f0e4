package geo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belromex.autodafe.AutodafeBridge;
import com.belromex.intrace.Class;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import prefs.Prefs;

/**
 * The app's shared helpers: analytics events, toasts, links, sharing, screen and network checks.
 */
public final class EventLogger {

    /** Countries of the European Economic Area, where the consent form applies. */
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI",
            "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE");

    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    private static final java.util.regex.Pattern HOST_NAME = java.util.regex.Pattern.compile(LABEL + "(\\." + LABEL + ")*\\.?");

    private EventLogger() {
    }

    public static void logEvent(final String name) {
        Log.i("EventLogger", name);
    }

    /** The prompts need the network: purchase and review both go online. */
    public static boolean isEnabled() {
        return isOnline();
    }

    public static void showToast(final String text) {
        Toast.makeText(AutodafeBridge.instance(), text, Toast.LENGTH_LONG).show();
    }

    /** A dialog button label in bold. */
    public static CharSequence buttonText(final String text) {
        final SpannableString label = new SpannableString(text);
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return label;
    }

    /** A screen that is neither finishing nor destroyed. */
    public static boolean isActivityActive(final Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The integrity checks found a modified build: the screen is closed. */
    public static void handleActivity(final Activity activity) {
        logEvent("app_integrity_fail");
        activity.finish();
    }

    /** Runs the signature check on each resume of a screen. */
    public static void onResumed(final Activity activity) {
        if (Class.hasBlacklistedApp()) {
            handleActivity(activity);
        } else {
            AutodafeBridge.debug();
        }
    }

    public static void onConnectivityChanged() {
        if (!isOnline()) {
            showToast(AutodafeBridge.instance().getString(com.belromex.intrace.R.string.app_online_fail));
        }
    }

    public static boolean isOnline() {
        final ConnectivityManager manager = (ConnectivityManager) AutodafeBridge.instance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A host name or an IPv4/IPv6 address, optionally given as a URL. */
    public static boolean isValidHost(final String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            final String name = hosts.HostParser.parse(host.trim());
            return NetworkUtils.isIpAddress(name) || HOST_NAME.matcher(name).matches();
        } catch (final Exception e) {
            return false;
        }
    }

    /** An id for this installation, made once and kept in the settings. */
    public static String getUuid() {
        String uuid = Prefs.getInstance().preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            Prefs.getInstance().preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getInstaller(final Context context) {
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "N/A" : installer;
    }

    public static boolean isInEea(final Context context) {
        return EEA.contains(Locale.getDefault().getCountry().toUpperCase(Locale.US));
    }

    /** Pads the root view by the system bars; the top too when the screen has no action bar. */
    public static void applyWindowInsets(final Activity activity, final View root, final boolean top) {
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            final android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, top ? bars.top : 0, bars.right, bars.bottom);
            return insets;
        });
    }

    public static void hideKeyboard(final Activity activity) {
        final View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void openUrl(final Activity activity, final String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (final ActivityNotFoundException e) {
            showToast(activity.getString(com.belromex.intrace.R.string.app_error));
        }
    }

    /** Opens the app's store page. */
    public static void rateApp(final Activity activity) {
        openUrl(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void shareText(final Activity activity, final String text, final String title) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
