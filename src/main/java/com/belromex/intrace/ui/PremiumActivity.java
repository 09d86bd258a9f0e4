/*
 * Presents the premium upgrade screen. onCreate wires four buttons and reads the onboarding flag
 * from the launching intent, and onClick sends each tap to a plan-choice dialog, a restore
 * request, a close confirmation or finish(). Purchases and restores go through the Apphud SDK,
 * each wrapped in a CallbackDispatcher, and their outcomes come back through the static
 * onPurchaseResult and onRestoreResult, which finish the screen on success or report the failure.
 * Before either request is sent, the shared static premiumType is defaulted to 4, and the request
 * is skipped when its ordinal is 1 or 2. AdManager.appOpenSuppressed is set true in onCreate and
 * cleared in onDestroy.
 */
package com.belromex.intrace.ui;

import common.AlertBuilder;
import app.task.TaskRunnable;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.g_2;
import androidx.appcompat.app.k_2;
import androidx.emoji2.text.n_2;

import cache.CallbackDispatcher;

import base.BackCallback;
import base.BaseActivity;
import base.ConfirmClickListener;
import base.DialogButtonListener;
import app.events.PlanSelectionListener;

import billing.BillingCache;
import billing.BillingHolder;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.R;
import com.belromex.intrace.extensions.AdManager;

import config.Config;

import enums.EnumOrdinals;

import geo.EventLogger;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import prefs.Prefs;

import pricing.PriceLookup;

import purchase.ResultCallback;

import restore.RestoreCallback;

public class PremiumActivity extends BaseActivity implements
        View.OnClickListener {
    public Button premiumButton;
    public Button restoreButton;
    public Button nextButton;
    public Button closeButton;
    public boolean fromOnboarding = false;
    /**
     * Static, so it is shared by every instance and kept for the life of the process. Here 0 means
     * unset, and both request paths replace it with 4 before checking its ordinal.
     */
    public static int premiumType;
    public static BillingHolder billing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before any UI work, so the flag holds for the whole life of the screen until
        // onDestroy sets it back to false.
        AdManager.appOpenSuppressed = true;

        if (savedInstanceState == null) {
            getIntent();
        }
        setContentView(R.layout.premium);
        EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), true);

        BackCallback onBackPressedCallback = new BackCallback(true, 2);
        // Registering with this activity as the lifecycle owner ties the callback to it, so the
        // dispatcher drops the callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        premiumButton = (Button) findViewById(R.id.button_premium);
        premiumButton.setOnClickListener(this);
        restoreButton = (Button) findViewById(R.id.button_premium_restore);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the button's existing paint flags and adds an
        // underline to its label.
        restoreButton.setPaintFlags(restoreButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        restoreButton.setOnClickListener(this);
        closeButton = (Button) findViewById(R.id.button_premium_close);
        closeButton.setPaintFlags(closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.button_premium_next);
        nextButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Any non-null intent hides nextButton and shows restore and close, whether or not the
        // onboarding extra is set. The extra only decides whether the show event is logged, and
        // with a null intent the layout's own visibilities stay.
        if (intent != null) {
            fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
            if (fromOnboarding) {
                EventLogger.logEvent("app_board4_premium_show");
            }
            nextButton.setVisibility(View.GONE);
            restoreButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
        // The second argument is 500 plus nextInt(1500), which returns 0 to 1499, so it always
        // falls between 500 and 1999.
        androidx.appcompat.widget.a_2.f(new n_2(6), new Random().nextInt(1500) + 500);
    }

    @Override
    public final void onResume() {
        // An IllegalArgumentException from super.onResume is swallowed, so EventLogger.onResumed
        // and the task below still run.
        try {
            super.onResume();
        } catch (IllegalArgumentException ignore) {}
        EventLogger.onResumed(this);
        androidx.appcompat.widget.a_2.e(new TaskRunnable(this, 21));
    }

    /**
     * On success it logs, thanks the user and finishes without checking whether the activity is
     * still active. On failure it shows a non-cancelable retry dialog only while the activity is
     * active, and hands productId to the positive-button listener.
     */
    public static void onPurchaseResult(PremiumActivity activity, boolean isSuccess, String productId, String error) {
        if (isSuccess) {
            EventLogger.logEvent("app_purchase");
            EventLogger.showToast(activity.getString(R.string.app_thanks));
            activity.finish();
            return;
        }
        // For example, error "timeout" gives "Message: timeout", while a null or empty error
        // leaves "N/A" under the failure text.
        String msg = "N/A";
        if (!TextUtils.isEmpty(error)) {
            msg = "Message: " + error;
        }

        if (!EventLogger.isActivityActive(activity)) {
            return;
        }
        AlertBuilder dlg = new AlertBuilder(activity);
        g_2 adb = dlg.params;
        adb.e = activity.getString(R.string.app_name);
        adb.n = false;
        adb.g = activity.getString(R.string.app_premium_fail) + "\n" + msg;
        dlg.setPositiveButton(EventLogger.buttonText(activity.getString(R.string.app_yes)),
                new DialogButtonListener(activity, productId, 1));
        adb.j = activity.getString(R.string.app_cancel);
        adb.k = null;
        dlg.create().show();
    }

    /**
     * Results that arrive after the activity is inactive are dropped. A reported restore finishes
     * the screen only when hasPremiumAccess() confirms it, and otherwise nothing visible happens.
     * A failure shows a toast with the error on a second line when one is given.
     */
    public static void onRestoreResult(PremiumActivity activity, boolean isRestored, String error) {
        if (!EventLogger.isActivityActive(activity)) {
            return;
        }
        if (isRestored) {
            if (hasPremiumAccess()) {
                EventLogger.logEvent("app_restore");
                EventLogger.showToast(activity.getString(R.string.app_thanks));
                activity.finish();
            }
        } else {
            String msg = activity.getString(R.string.app_premium_fail);
            if (!TextUtils.isEmpty(error)) {
                msg = msg + "\n" + error;
            }
            EventLogger.showToast(msg);
        }
    }

    /**
     * If premiumType is 0 it first becomes 4. No purchase starts when EnumOrdinals maps it to
     * ordinal 1 or 2.
     */
    public static void purchasePremium(PremiumActivity activity, String productId) {
        if (premiumType == 0) {
            premiumType = 4;
        }
        int state = EnumOrdinals.ordinal(premiumType);
        if (state == 1 || state == 2) {
            return;
        }

        // The outcome reaches resultCallback through the CallbackDispatcher passed as the last
        // argument of the Apphud purchase call. resultCallback carries the activity and product
        // ID.
        ResultCallback resultCallback = new ResultCallback(23, activity, productId, false);
        ConcurrentHashMap<?, ?> entries = BillingCache.entries;
        Apphud.INSTANCE.purchase(activity, productId, null, null, null, false, new CallbackDispatcher(resultCallback, 12));
    }

    /**
     * Returns true if any one of three sources grants access: the "def_oo" preference, Apphud's
     * premium check, or the "rus" preference. Because of short-circuit evaluation, Apphud is asked
     * only when "def_oo" is false, while "rus" is always read first.
     */
    public static boolean hasPremiumAccess() {
        boolean hasPremium = Prefs.getBoolean("rus");
        ConcurrentHashMap<?, ?> entries = BillingCache.entries;
        return Prefs.getBoolean("def_oo") || Apphud.INSTANCE.hasPremiumAccess() || hasPremium;
    }

    @Override
    public void onClick(View v) {
        if (v == premiumButton) {
            premiumButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            EventLogger.logEvent("app_get_premium");
            // The plan dialog is built only while the activity is active, but the "offerPremium"
            // preference is set to true either way.
            if (EventLogger.isActivityActive(this)) {
                AlertBuilder dlg = new AlertBuilder(this);
                g_2 adb = dlg.params;
                adb.e = getString(R.string.app_premium_get);
                View app_premium_type = View.inflate(this, R.layout.premium_type_view, null);
                RadioGroup rg = (RadioGroup) app_premium_type.findViewById(R.id.premium_type_radio_group);
                RadioButton home = (RadioButton) app_premium_type.findViewById(R.id.premium_radio_home);
                RadioButton corp = (RadioButton) app_premium_type.findViewById(R.id.premium_radio_enterprise);
                String productHome = Config.productHome;
                String productCorp = Config.productCorp;
                // The price text is looked up by premiumType and product ID. When it is empty or
                // null, the radio shows only the plan label. Otherwise the label and price go on
                // two lines, formatted with Locale.US so the device locale does not change the
                // format.
                String priceHome = (String) PriceLookup.find(premiumType, productHome).text;
                String textHome = getString(R.string.app_premium_type_home);
                if (!TextUtils.isEmpty(priceHome)) {
                    textHome = String.format(Locale.US, "%s\n%s", getString(R.string.app_premium_type_home), priceHome);
                }
                home.setText(textHome);
                String priceCorp = (String) PriceLookup.find(premiumType, productCorp).text;
                String textCorp = getString(R.string.app_premium_type_corp);
                if (!TextUtils.isEmpty(priceCorp)) {
                    textCorp = String.format(Locale.US, "%s\n%s", getString(R.string.app_premium_type_corp), priceCorp);
                }
                corp.setText(textCorp);
                adb.r = app_premium_type;
                adb.n = false;
                adb.l = getString(R.string.app_cancel);
                adb.m = null;
                k_2 dialog = dlg.create();
                dialog.show();
                // This button is read only after show(). It stays invisible until the user checks
                // a radio, at which point PlanSelectionListener gets the checked change together
                // with the button, both product IDs and the dialog.
                Button okBtn = dialog.h.i;
                okBtn.setVisibility(View.INVISIBLE);
                PlanSelectionListener selectionListener = new PlanSelectionListener(this, okBtn, productHome, dialog, productCorp);
                rg.setOnCheckedChangeListener(selectionListener);
            }
            Prefs.putBoolean("offerPremium", true);
        }
        // These are separate if checks rather than else-if, so each one compares v on its own;
        // only the branch for the matching button acts.
        if (v == nextButton) {
            if (fromOnboarding) {
                EventLogger.logEvent("app_board4_premium");
            }
            finish();
        }
        if (v == closeButton) {
            // When the close hint (Config.offerOnExit) is set, close shows a confirmation dialog instead of finishing.
            // ConfirmClickListener handles the "yes" choice.
            if (Config.offerOnExit) {
                AlertBuilder dlg = new AlertBuilder(this);
                g_2 adb = dlg.params;
                adb.e = getString(R.string.app_one_title);
                adb.g = getString(R.string.app_one_message);
                adb.n = false;
                adb.l = getString(R.string.app_yes);
                adb.m = new ConfirmClickListener(this, 1);
                dlg.setPositiveButton(EventLogger.buttonText(getString(R.string.app_one_no)),
                        null);
                dlg.create().show();
            } else {
                finish();
            }
        }
        if (v == restoreButton) {
            // The wait toast appears before the premiumType check, so it shows even when the
            // ordinal check then stops the restore.
            EventLogger.showToast(getString(R.string.app_please_wait));
            if (premiumType == 0) {
                premiumType = 4;
            }
            int state = EnumOrdinals.ordinal(premiumType);
            if (state == 1 || state == 2) {
                return;
            }

            RestoreCallback restoreCallback = new RestoreCallback(this);
            ConcurrentHashMap<?, ?> entries = BillingCache.entries;
            // The restore outcome reaches RestoreCallback, which holds this activity, through the
            // CallbackDispatcher passed to Apphud.
            Apphud.INSTANCE.restorePurchases(new CallbackDispatcher(restoreCallback, 11));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate once the screen is gone.
        AdManager.appOpenSuppressed = false;
    }
}
