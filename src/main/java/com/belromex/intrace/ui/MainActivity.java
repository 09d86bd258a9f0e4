/*
 * MainActivity is a map screen that places the user's position and draws trace routes to a host as
 * markers and arrowed segments. onCreate sets up analytics, crash-report keys, the billing
 * connection and both ad SDKs, then opens onboarding or the permission screen when needed.
 * Location updates run only between onResume and onPause. startTrace saves the host to the search
 * history, clears the map, re-adds the user marker and hands the host to TraceRunner on an
 * executor. The tracing flag, hops, traceMarkers and userMarker are shared by the menu handlers,
 * the long-press handler and the trace log.
 */
package com.belromex.intrace.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.g_2;
import androidx.appcompat.widget.SearchView;

import com.android.billingclient.api.BillingClient;
import com.belromex.autodafe.AutodafeApp;
import com.belromex.autodafe.AutodafeBridge;
import com.belromex.intrace.R;
import com.belromex.intrace.extensions.AdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TextureStyle;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import ads.manager.AdType;
import ads.AdsListener;
import ads.manager.ConsentUpdateFailureListener;
import ads.manager.ConsentUpdateListener;
import ads.manager.InitCompleteListener;

import billing.BillingHolder;
import billing.ConnectionListener;

import common.AlertBuilder;
import common.TaskRunnable;

import compat.PermissionCompat;

import components.StartupComponent;

import config.ConfigComponent;

import core.AppComponents;

import crash.CrashReporter;

import defaults.DefaultConfig;

import delegates.DelegateListener;

import enums.EnumOrdinals;

import history.HistoryStore;

import prefs.Prefs;

import refs.ActivityRef;

import screen.ActivityRunnable;
import base.BaseActivity;
import screen.ClearHistoryClickListener;
import screen.InfoWindowClickListener;
import app.events.LocationUpdateCallback;
import screen.ShareClickListener;
import app.events.SystemEventReceiver;
import screen.TraceProtoClickListener;

import search.SearchQueryListener;

import status.StatusHolder;

import trace.TraceRunner;

import geo.EventLogger;
import geo.IpLocation;
import geo.MarkerRecord;

public class MainActivity extends BaseActivity implements GoogleMap.OnMapLongClickListener, OnMapReadyCallback, AdsListener {

    /**
     * Passed with the "traceproto" key to Prefs.getInt by both readers of that setting; 0 is the
     * value that checks the auto radio button in the protocol dialog.
     */
    public static final int DEFAULT_PROTO;

    static {
        DEFAULT_PROTO = 0;
    }

    /**
     * Set up outside the code shown here; startTrace, the refresh item and onDestroy call it
     * without a null check of their own (onDestroy excepted).
     */
    public TraceRunner traceRunner;
    /**
     * Shown while a trace runs and hidden when it ends, by setTracing.
     */
    public CircularProgressIndicator progressIndicator;
    public MenuItem searchItem;
    public MenuItem refreshItem;
    public MenuItem vipItem;
    public BitmapDescriptor arrowIcon;
    public GoogleMap map;
    public FusedLocationProviderClient locationClient;
    public LocationUpdateCallback locationCallback;
    public HistoryStore historyStore;
    public ArrayAdapter suggestionAdapter;
    public String currentHost;
    public Marker userMarker;
    /**
     * Holds MarkerRecord entries; a record for the user marker gets -1 in its items, and
     * placeUserPosition checks the records for -2.
     */
    public ArrayList traceMarkers;
    /**
     * Holds IpLocation hops; the trace log numbers them from #1, after the user position as #0.
     */
    public ArrayList hops;
    public int hopIndex;
    public int hopCount;
    public AdManager adManager;

    /**
     * Used as the z-index of each new segment, so later segments draw above earlier ones;
     * startTrace resets it to 0 after clearing the map.
     */
    public int polylineIndex = 0;
    /**
     * startTrace refuses to run while this is false; placeUserPosition sets it to true only after
     * the marker is placed.
     */
    public boolean hasUserPosition = false;
    /**
     * Blocks long-press repositioning and turns the refresh item into a cancel action while a
     * trace runs.
     */
    public boolean tracing = false;
    public boolean initialized = false;
    /**
     * Makes sure this instance opens the onboarding screen at most once.
     */
    public boolean boardingShown = false;

    /**
     * Unregistered in onDestroy.
     */
    public final SystemEventReceiver networkReceiver = new SystemEventReceiver(this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context applicationContext = getApplicationContext();
        AppComponents.initialize(applicationContext);
        final StartupComponent startup = (StartupComponent) AppComponents.getInstance().get(StartupComponent.class);
        startup.container.initialize();
        Preconditions.checkNotNull(DefaultConfig.INSTANCE);
        startup.container.get(ConfigComponent.class);
        FirebaseAnalytics.getInstance(applicationContext);

        // Device details attached to crash reports
        String orientationName = "N/A";
        try {
            // Uptime is formatted as a UTC time of day, so days are dropped; for example 3,723,000
            // ms gives "01:02:03" and 90,000,000 ms gives "01:00:00".
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            final String uuid = EventLogger.getUuid();
            final String fingerprint = Build.FINGERPRINT;
            final LocaleList locales = applicationContext.getResources().getConfiguration().getLocales();
            // Falls back to the default locale when the configuration lists no locales.
            final String language = (!locales.isEmpty() ? locales.get(0) : Locale.getDefault()).getLanguage();
            final String uptime = format.format(Long.valueOf(SystemClock.uptimeMillis()));
            final String os = "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
            final String abis = Arrays.toString(Build.SUPPORTED_ABIS);
            final String device = Build.MANUFACTURER + " " + Build.BRAND + " (" + Build.MODEL + ") " + abis;
            String userAgent = "N/A";
            // If the WebView user agent can't be read, the value stays "N/A"; if it is empty, the
            // http.agent system property is used instead.
            try {
                userAgent = WebSettings.getDefaultUserAgent(applicationContext);
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = System.getProperty("http.agent");
                }
            } catch (final Exception ignored) {
            }
            final String installer = EventLogger.getInstaller(applicationContext);
            final CrashReporter crashReporter = (CrashReporter) AppComponents.getInstance().get(CrashReporter.class);
            // This throw lands in the outer catch, so a missing reporter only skips the crash keys
            // and onCreate goes on.
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashReporter.setCustomKey("UUID", uuid);
            crashReporter.setCustomKey("Fingerprint", fingerprint);
            crashReporter.setCustomKey("User-Agent", userAgent);
            crashReporter.setCustomKey("Device", device);
            crashReporter.setCustomKey("Uptime", uptime);
            crashReporter.setCustomKey("Installer", installer);
            crashReporter.setCustomKey("Language", language);
            final WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                final Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    final int width = display.getWidth();
                    final int height = display.getHeight();
                    // Any orientation other than 1 (portrait) or 2 (landscape) keeps the "N/A"
                    // label.
                    final int orientation = applicationContext.getResources().getConfiguration().orientation;
                    if (orientation == 1) {
                        orientationName = "portrait";
                    } else if (orientation == 2) {
                        orientationName = "landscape";
                    }
                    crashReporter.setCustomKey("Display", width + "x" + height + " (" + orientationName + ")");
                }
            }
            crashReporter.setCustomKey("OS", os);
        } catch (final Exception ignored) {
        }

        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
        setContentView(R.layout.main);
        EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), false);
        MapsInitializer.initialize(applicationContext);

        final ActivityRef activityRef = new ActivityRef(this);
        final AutodafeApp app = AutodafeBridge.instance();
        final BillingHolder billingHolder = new BillingHolder(app);
        // Published as a static field so PremiumActivity and onDestroy use the same holder;
        // onDestroy sets it back to null.
        PremiumActivity.billing = billingHolder;
        final StatusHolder statusHolder = new StatusHolder();
        statusHolder.callback = activityRef;
        // The connecting flag keeps a second connection from starting; on the paths that finish
        // here, it is reset to false at once.
        if (!billingHolder.connecting) {
            billingHolder.connecting = true;
            // When the holder reports a recent check, the status is delivered right away and no
            // connection is opened.
            if (BillingHolder.isCheckedRecently(app, 5)) {
                statusHolder.deliver(2);
                billingHolder.connecting = false;
            } else {
                boolean servicesAvailable;
                try {
                    // A result of 0 (ConnectionResult.SUCCESS) means Play services can be used; an
                    // exception counts as unavailable.
                    servicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) == 0;
                } catch (final Exception e) {
                    e.getMessage();
                    servicesAvailable = false;
                }
                // Billing needs both Play services and the Play Store app
                boolean storeInstalled = false;
                if (servicesAvailable) {
                    try {
                        // Throws NameNotFoundException when the Play Store package isn't
                        // installed, which leaves storeInstalled false.
                        app.getPackageManager().getPackageInfo("com.android.vending", 1);
                        storeInstalled = true;
                    } catch (final PackageManager.NameNotFoundException ignored) {
                    } catch (final Exception e) {
                        e.getMessage();
                    }
                }
                if (storeInstalled) {
                    // The connection result arrives later through ConnectionListener, which gets
                    // both the holder and the status holder.
                    billingHolder.client.startConnection(new ConnectionListener(billingHolder, statusHolder));
                } else {
                    // Without the store, stored purchases are set from null and the status is
                    // delivered at once, as in the recent-check case.
                    BillingHolder.storePurchases(app, null);
                    statusHolder.deliver(2);
                    billingHolder.connecting = false;
                }
            }
        }

        // The manager keeps this activity, and onResume reads it back for the consent request.
        final AdManager manager = new AdManager(this, this);
        adManager = manager;
        final List list = Collections.singletonList(AdType.INTERSTITIAL);
        // Each ad SDK starts in its own try, so a failure in one doesn't stop the other; both get
        // the same manager and the interstitial-only list.
        try {
            MobileAds.initialize(this, new InitCompleteListener(manager, list));
        } catch (final Exception ignored) {
        }
        try {
            com.yandex.mobile.ads.common.MobileAds.initialize(this, new DelegateListener(15, manager, list, false));
        } catch (final Exception ignored) {
        }

        // At most one screen opens per onCreate: onboarding while the "boarding" preference is
        // missing, otherwise the permission screen when either location permission is denied.
        if (!boardingShown && !Prefs.has("boarding")) {
            boardingShown = true;
            startActivity(new Intent(this, BoardActivity.class));
            overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
        } else if (PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            final Intent intent = new Intent(this, PermissionsActivity.class);
            // showNext is false here, which tells PermissionsActivity this launch doesn't come
            // from the onboarding flow.
            intent.putExtra("showNext", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
        }
        androidx.appcompat.widget.a_2.f(new ActivityRunnable(this, 1), 100L);
    }

    @Override
    public final void onResume() {
        // An IllegalArgumentException from the superclass is swallowed so that location, consent
        // and menu updates still run.
        try {
            super.onResume();
        } catch (final IllegalArgumentException ignored) {
        }

        if (PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // The client and its callback are created together once, and onDestroy sets the client
            // back to null, so the same callback is passed to both request and remove.
            if (this.locationClient == null) {
                this.locationClient = LocationServices.getFusedLocationProviderClient(this);
                this.locationCallback = new LocationUpdateCallback(this);
            }
            if (this.locationClient != null) {
                // Priority 100 is high accuracy; updates come at most every 60 s and at least 1 s
                // apart, and stop after 3 fixes until the next resume.
                final LocationRequest request = LocationRequest.create();
                request.setPriority(100);
                request.setInterval(60000L);
                request.setFastestInterval(1000L);
                request.setNumUpdates(3);
                this.locationClient.requestLocationUpdates(request, this.locationCallback, Looper.getMainLooper());
            }
        }
        final AdManager manager = this.adManager;
        if (manager != null) {
            final MainActivity activity = manager.activity;
            // Consent is requested only for users without premium and only while the activity is
            // active; any failure is ignored.
            if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(activity)) {
                try {
                    final ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build();
                    manager.consentInfo = UserMessagingPlatform.getConsentInformation(activity);
                    manager.consentInfo.requestConsentInfoUpdate(activity, consentRequestParameters,
                            new ConsentUpdateListener(manager),
                            new ConsentUpdateFailureListener());
                } catch (final Exception ignored) {
                }
            }
        }

        // vipItem is null until onCreateOptionsMenu has run, so this only updates a menu that
        // already exists.
        if (vipItem != null) {
            vipItem.setVisible(!PremiumActivity.hasPremiumAccess());
        }

        androidx.appcompat.widget.a_2.e(new ActivityRunnable(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationClient = null;
        }
        // unregisterReceiver throws if the receiver was never registered; the catch keeps the rest
        // of the cleanup running.
        try {
            unregisterReceiver(networkReceiver);
        } catch (final Exception ignored) {
        }
        if (traceRunner != null) {
            traceRunner.stop();
        }
        final BillingHolder billingHolder = PremiumActivity.billing;
        if (billingHolder != null) {
            final BillingClient billingClient = billingHolder.client;
            // The connection is ended only when the client is ready, but the static holder is
            // cleared in every case, so the next onCreate builds a new one.
            if (billingClient != null && billingClient.isReady()) {
                billingClient.endConnection();
            }
            PremiumActivity.billing = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_refresh) {
            EventLogger.logEvent("app_menu_refresh");
            // While a trace runs, the refresh item (titled Cancel by setTracing) stops it;
            // otherwise it traces currentHost again.
            if (tracing) {
                traceRunner.stop();
                return true;
            }
            startTrace(currentHost);
            return true;
        }
        int hopNumber = 0;
        if (id == R.id.action_tracelog) {
            // A trace log needs a user marker; without one an error dialog says the log is empty.
            if (userMarker != null) {
                EventLogger.logEvent("app_menu_tracelog");
                // Builds text like "#0: <user position>\n<latlng>\n\n#1: <hop>\n\n", with one
                // numbered block for each hop in order.
                final StringBuilder builder = new StringBuilder("#0: ");
                builder.append(getString(R.string.app_user_position));
                builder.append("\n");
                builder.append(userMarker.getPosition());
                builder.append("\n\n");
                final ArrayList hopList = this.hops;
                final int size = hopList.size();
                for (int index = 0; index < size; index++) {
                    final IpLocation hop = (IpLocation) hopList.get(index);
                    hopNumber++;
                    builder.append("#" + hopNumber + ": " + hop.toString());
                    builder.append("\n\n");
                }
                showShareDialog(builder.toString());
                return true;
            }
            showErrorDialog(getString(R.string.app_log_empty));
            return true;
        }
        if (id == R.id.action_traceproto) {
            if (EventLogger.isActivityActive(this)) {
                final AlertBuilder builder = new AlertBuilder(this);
                final g_2 params = builder.params;
                // title
                params.e = getString(R.string.app_traceproto);
                final View layout = View.inflate(this, R.layout.traceproto_view, null);
                final RadioGroup group = (RadioGroup) layout.findViewById(R.id.traceproto_radio_group);
                final RadioButton auto = (RadioButton) layout.findViewById(R.id.traceproto_auto);
                final RadioButton ipv4 = (RadioButton) layout.findViewById(R.id.traceproto_ipv4);
                final RadioButton ipv6 = (RadioButton) layout.findViewById(R.id.traceproto_ipv6);
                // The stored value 0, 1 or 2 checks auto, IPv4 or IPv6; any other value leaves
                // every button unchecked.
                final int checked = Prefs.getInt(DEFAULT_PROTO, "traceproto");
                if (checked == 0) {
                    auto.setChecked(true);
                    ipv4.setChecked(false);
                    ipv6.setChecked(false);
                } else if (checked == 1) {
                    auto.setChecked(false);
                    ipv4.setChecked(true);
                    ipv6.setChecked(false);
                } else if (checked == 2) {
                    auto.setChecked(false);
                    ipv4.setChecked(false);
                    ipv6.setChecked(true);
                }
                // custom view, cancelable, neutral button
                params.r = layout;
                params.n = true;
                params.l = getString(R.string.app_cancel);
                params.m = null;
                // The listener gets the radio group, so the choice is read when OK is pressed, not
                // when the dialog opens.
                builder.setPositiveButton(getString(R.string.app_ok), new TraceProtoClickListener(group, 0));
                builder.create().show();
                return true;
            }
        } else {
            // The clear-history case is handled after this block, so every other item id is tested
            // here first.
            if (id != R.id.action_clear) {
                if (id == R.id.action_vip) {
                    EventLogger.logEvent("app_menu_premium");
                    startActivity(new Intent(this, PremiumActivity.class));
                    overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                    return true;
                }
                if (id == R.id.action_share) {
                    EventLogger.logEvent("app_menu_share_app");
                    EventLogger.shareText(this, "https://share.example", getString(R.string.app_share_app));
                    return true;
                }
                if (id == R.id.action_rate) {
                    EventLogger.logEvent("app_menu_rate");
                    startActivity(new Intent(this, RateActivity.class));
                    overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                    return true;
                }
                if (id == R.id.action_about) {
                    EventLogger.logEvent("app_menu_about");
                    startActivity(new Intent(this, About.class));
                    overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
            EventLogger.logEvent("app_menu_clear_history");
            if (EventLogger.isActivityActive(this)) {
                final AlertBuilder builder = new AlertBuilder(this);
                final g_2 params = builder.params;
                // title, message, icon, negative button
                params.e = getString(R.string.app_name);
                params.g = getString(R.string.app_query_clear);
                params.c = R.mipmap.ic_launcher;
                params.j = getString(R.string.app_cancel);
                params.k = null;
                // History is cleared only when the user confirms with OK in this dialog.
                builder.setPositiveButton(getString(R.string.app_ok), new ClearHistoryClickListener(this, 1));
                builder.create().show();
                return true;
            }
        }
        // Reached when the protocol or clear-history item is chosen while the activity isn't
        // active.
        return true;
    }

    @Override
    public final boolean onMenuOpened(final int featureId, final Menu menu) {
        EventLogger.hideKeyboard(this);
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Switches the menu and progress indicator between trace and idle state; each view is checked
     * for null because the menu may not be inflated yet.
     */
    public final void setTracing(final boolean mode) {
        if (mode) {
            this.tracing = true;
            if (this.searchItem != null) {
                this.searchItem.setVisible(false);
            }
            if (this.refreshItem != null) {
                this.refreshItem.setTitle(this.getString(R.string.app_cancel));
                this.refreshItem.setIcon(R.drawable.cancel);
            }
            if (this.progressIndicator != null) {
                this.progressIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            this.tracing = false;
            if (this.searchItem != null) {
                this.searchItem.setVisible(true);
            }
            if (this.refreshItem != null) {
                this.refreshItem.setTitle(this.getString(R.string.app_refresh));
                this.refreshItem.setIcon(R.drawable.refresh);
            }
            if (this.progressIndicator != null) {
                this.progressIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The checks run in order: network, then user position, then host format, and only the first
     * failure is reported. Past them the search item must already exist, because
     * collapseActionView is called without a null check.
     */
    public final void startTrace(final String host) {
        if (!EventLogger.isOnline()) {
            EventLogger.showToast(this.getString(R.string.app_online_fail));
        } else if (!this.hasUserPosition) {
            this.showErrorDialog(this.getString(R.string.app_gps_error) + "\n" + this.getString(R.string.app_gps_hint));
        } else if (!EventLogger.isValidHost(host)) {
            EventLogger.showToast(this.getString(R.string.app_inv_host));
        } else {
            this.searchItem.collapseActionView();
            this.currentHost = host;
            final HistoryStore store = this.historyStore;
            final ArrayList items = (ArrayList) store.items;
            // A host already in the history isn't added again and keeps its place.
            if (!items.contains(host)) {
                items.add(host);
                // keep only the latest 50 hosts
                while (items.size() > 50) {
                    // Drops the oldest entries from both the list and the adapter; with 50 stored
                    // hosts a new one makes 51, and index 0 is removed.
                    this.suggestionAdapter.remove(items.remove(0));
                }
                // The preferences are rewritten in full: keys "0" up to size-1 hold the hosts in
                // order, and the count key holds the size.
                final SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                editor.clear();
                for (int index = 0; index < items.size(); index++) {
                    editor.putString(Integer.toString(index), (String) items.get(index));
                }
                editor.putInt((String) store.countKey, items.size());
                editor.apply();
                this.suggestionAdapter.add(host);
                this.suggestionAdapter.notifyDataSetChanged();
            }
            // Clearing the map removes every marker, so the user marker is added again from the
            // old marker's position, title and snippet.
            this.traceMarkers.clear();
            this.hops.clear();
            this.map.clear();
            this.polylineIndex = 0;
            this.userMarker = this.addMarker(this.userMarker.getPosition(), this.userMarker.getTitle(), this.userMarker.getSnippet());
            if (this.userMarker != null) {
                this.userMarker.showInfoWindow();
                final MarkerRecord marker = new MarkerRecord(this.userMarker);
                marker.items.add(Integer.valueOf(-1));
                this.traceMarkers.add(marker);
                // Jumps to the user marker, then animates to the map's minimum zoom over 1500 ms.
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.userMarker.getPosition(), this.map.getMinZoomLevel()));
                this.map.animateCamera(CameraUpdateFactory.zoomTo(this.map.getMinZoomLevel()), 1500, null);
            }
            this.setTitle(this.getString(R.string.app_name) + " (" + host + ")");
            final int proto = Prefs.getInt(DEFAULT_PROTO, "traceproto");
            final TraceRunner runner = this.traceRunner;
            // The stored protocol value indexes into the values from EnumOrdinals.values(3) to
            // pick the value passed to the trace task.
            final int protoValue = EnumOrdinals.values(3)[proto];
            final androidx.appcompat.widget.a_2 executorHolder = (androidx.appcompat.widget.a_2) runner.executorHolder;
            final TaskRunnable task = new TaskRunnable(runner, host, protoValue, 4);
            // recreate the executor when missing or shut down
            final ExecutorService executor = (ExecutorService) executorHolder.c;
            if (executor == null || executor.isShutdown()) {
                final int threads = executorHolder.b;
                // The new executor is installed under the holder's lock with the holder's stored
                // thread count.
                synchronized (executorHolder) {
                    executorHolder.c = AutodafeBridge.executor(threads);
                    executorHolder.a = true;
                }
            }
            // A task the executor rejects is dropped without notice, and tracing state is left as
            // it was.
            try {
                ((ExecutorService) executorHolder.c).execute(task);
            } catch (final Exception ignored) {
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu, menu);
        this.vipItem = menu.findItem(R.id.action_vip);
        this.vipItem.setVisible(false);
        // Premium users don't see the premium item.
        this.vipItem.setVisible(!PremiumActivity.hasPremiumAccess());
        this.refreshItem = menu.findItem(R.id.action_refresh);
        this.searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) this.searchItem.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(this.getString(R.string.app_hostip_hint));
            searchView.setOnQueryTextListener(new SearchQueryListener(this, 29));
            this.historyStore = new HistoryStore(5);
            // The adapter keeps its own copy: on the store's list, each added host would be listed twice.
            this.suggestionAdapter = new ArrayAdapter<>(this, R.layout.autocomplete, new ArrayList((ArrayList) this.historyStore.items));
            final AutoCompleteTextView searchtext = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            final View yourView = searchView.findViewById(R.id.search_plate);
            if (yourView != null) {
                yourView.setBackgroundDrawable(this.getDrawable(R.drawable.shape_autocomplete));
            }
            if (searchtext != null) {
                searchtext.setAdapter(this.suggestionAdapter);
                // URI input type fits typing host names and IP addresses.
                searchtext.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                searchtext.setTextColor(this.getColor(R.color.color_white));
                searchtext.setHintTextColor(this.getColor(R.color.color_hint));
                searchView.setOnSuggestionListener(new DelegateListener(22, this, searchtext, false));
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onMapLongClick(final LatLng pos) {
        if (!this.tracing) {
            this.hasUserPosition = false;
            this.placeUserPosition(pos);
        }
    }

    /**
     * Does nothing during a trace, for a null position or before the map is ready.
     */
    public final void placeUserPosition(final LatLng pos) {
        if (!this.tracing && pos != null && this.map != null) {
            if (this.userMarker != null) {
                this.userMarker.remove();
            }
            // Locale.US keeps a dot as the decimal separator; for example (52.52, 13.405) gives
            // "lat: 52.5200 lon: 13.4050". If formatting fails, LatLng's own text is used.
            String snippet = pos.toString();
            try {
                snippet = String.format(Locale.US, "lat: %.4f lon: %.4f", pos.latitude, pos.longitude);
            } catch (final Exception ignored) { }
            this.userMarker = this.addMarker(pos, this.getString(R.string.app_user_position), snippet);
            this.userMarker.showInfoWindow();
            final MarkerRecord marker = new MarkerRecord(this.userMarker);
            marker.items.add(Integer.valueOf(-1));
            this.traceMarkers.add(marker);
            // Jumps to zoom 15 at the point, then animates to the same zoom over 1500 ms.
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 15.0F));
            this.map.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 1500, null);
            this.hasUserPosition = true;
            // The runnable below is posted only when no marker record carries -2.
            for (final Object record : this.traceMarkers) {
                if (((MarkerRecord) record).items.contains(-2)) {
                    return;
                }
            }
            androidx.appcompat.widget.a_2.e(new ActivityRunnable(this, 3));
        }
    }

    /**
     * Needs onMapReady to have set the map; returns whatever GoogleMap.addMarker returns.
     */
    public final Marker addMarker(final LatLng pos, final String title, final String snippet) {
        final MarkerOptions options = new MarkerOptions();
        options.position(pos);
        options.title(title);
        options.snippet(snippet);
        return this.map.addMarker(options);
    }

    @Override
    public final void onMapReady(final GoogleMap gmap) {
        this.map = gmap;
        gmap.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setCompassEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setCompassEnabled(true);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.setTrafficEnabled(false);
        this.map.setIndoorEnabled(false);
        this.map.setOnMapLongClickListener(this);
        this.map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
    }

    /**
     * Does nothing when the activity isn't active; otherwise shows the message in a dialog with
     * only an OK button.
     */
    public final void showErrorDialog(final String message) {
        if (!EventLogger.isActivityActive(this)) {
            return;
        }
        final AlertBuilder builder = new AlertBuilder(this);
        final String title = this.getString(R.string.app_name);
        final g_2 params = builder.params;
        // title, message, icon
        params.e = title;
        params.g = message;
        params.c = R.mipmap.ic_launcher;
        builder.setPositiveButton(this.getString(R.string.app_ok), null);
        builder.create().show();
    }

    /**
     * Shows the text with OK and a Share button; the Share listener keeps the same text, so what
     * is shared matches what is shown.
     */
    public final void showShareDialog(final String message) {
        if (!EventLogger.isActivityActive(this)) {
            return;
        }
        final AlertBuilder builder = new AlertBuilder(this);
        final g_2 params = builder.params;
        // title, message, icon
        params.e = this.getString(R.string.app_info);
        params.g = message;
        params.c = R.mipmap.ic_launcher;
        builder.setPositiveButton(this.getString(R.string.app_ok), null);
        final String shareText = this.getString(R.string.app_share);
        final ShareClickListener shareListener = new ShareClickListener(this, message, 0);
        // negative button
        params.j = shareText;
        params.k = shareListener;
        builder.create().show();
        EventLogger.logEvent("app_share");
    }

    /**
     * Draws one 25-px geodesic segment with round caps, tinted with the given color and stamped
     * with a repeated arrow texture.
     */
    public final void drawSegment(final LatLng p1, final LatLng p2, final int color) {
        final PolylineOptions options = new PolylineOptions();
        options.width(25.0F);
        options.geodesic(true);
        options.visible(true);
        // The index is read before it is increased, so the first segment after a reset gets
        // z-index 0, the next 1, and so on.
        options.zIndex(this.polylineIndex);
        options.startCap(new RoundCap());
        options.endCap(new RoundCap());
        options.addAll(Arrays.asList(p1, p2));
        ++this.polylineIndex;
        try {
            // The arrow bitmap is loaded once and reused for every later segment.
            if (this.arrowIcon == null) {
                this.arrowIcon = BitmapDescriptorFactory.fromResource(R.drawable.arrow);
            }
            final TextureStyle arrow = TextureStyle.newBuilder(this.arrowIcon).build();
            // The color is applied only in this span, so when the fallback draws the line, the
            // span and its color are not added.
            final StrokeStyle st = StrokeStyle.colorBuilder(color).stamp(arrow).build();
            options.addSpan(new StyleSpan(st));
            this.map.addPolyline(options);
        } catch (final Exception e) {
            // draw the plain line when the arrow stamp fails
            this.map.addPolyline(options);
        }
    }
}
