/*
 * Shows a star-rating screen that remembers the last rating in shared preferences under
 * "savedRating". The rate button stays hidden until a rating is restored or changed. Tapping it
 * saves the rating, then either moves on through proceedNext for ratings at or above
 * Config.minGoodRating or opens a text-input dialog for lower ones. When launched with
 * "from_onboarding", the next button replaces close and proceedNext continues to
 * PermissionsActivity; otherwise proceedNext only finishes.
 */
package com.belromex.intrace.ui;

import common.AlertBuilder;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.g_2;
import androidx.emoji2.text.n_2;

import base.BackCallback;
import base.BaseActivity;
import base.DialogButtonListener;
import app.events.RateTask;

import com.belromex.intrace.R;

import config.Config;

import geo.EventLogger;

import java.util.Random;

import prefs.Prefs;

public class RateActivity extends BaseActivity implements
        View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public Button rateButton;
    public Button nextButton;
    public RatingBar ratingBar;
    /**
     * Serves both as the default when no rating is saved and as the exclusive lower bound a saved
     * rating must beat to be restored.
     */
    public static final int initialRating = 0;
    public boolean fromOnboarding = false;
    public Button closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rate);
        EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), true);

        rateButton = (Button) findViewById(R.id.button_rate);
        rateButton.setOnClickListener(this);
        rateButton.setVisibility(View.GONE);

        closeButton = (Button) findViewById(R.id.button_rate_close);
        closeButton.setPaintFlags(closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.button_rate_next);
        nextButton.setOnClickListener(this);

        // Returns 0 when the key is absent, so a first launch starts with an empty bar.
        float savedRating = Prefs.getInstance().preferences.getFloat("savedRating", initialRating);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);

        // A saved rating is restored only if it is above 0 and at least the good-rating threshold (Config.minGoodRating).
        // Lower values leave the bar empty and the rate button hidden.
        if (savedRating > initialRating && savedRating >= Config.minGoodRating) {
            ratingBar.setRating(savedRating);
            rateButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached after setRating, so restoring a saved rating does not fire
        // onRatingChanged or log the rating event.
        ratingBar.setOnRatingBarChangeListener(this);
        BackCallback callback = new BackCallback(true, 3);
        getOnBackPressedDispatcher().addCallback(this, callback);
        Intent intent = getIntent();
        // Only an intent with the onboarding extra set shows next and hides close; a plain intent
        // or a null intent shows close and hides next.
        if (intent != null) {
            fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
            if (fromOnboarding) {
                EventLogger.logEvent("app_board2_rate_show");
                nextButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            nextButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }

        // Hide the image on low-density screens
        if (getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
            ImageView image = (ImageView) findViewById(R.id.image_rate);
            image.setVisibility(View.GONE);
        }
        // The second argument is 500 plus nextInt(1500), so it ranges from 500 to 1999.
        androidx.appcompat.widget.a_2.f(new n_2(8), new Random().nextInt(1500) + 500);
    }

    @Override
    public final void onResume() {
        // An IllegalArgumentException from super.onResume is swallowed so the resume logging and
        // RateTask still run.
        try {
            super.onResume();
        } catch (IllegalArgumentException ignore) {}
        EventLogger.onResumed(this);
        androidx.appcompat.widget.a_2.e(new RateTask(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        }
        if (v == nextButton) {
            // Saves the current rating even when it is 0. A saved 0 is not restored on the next
            // launch, because onCreate requires a value above initialRating.
            final float newRating = ratingBar.getRating();
            Prefs.getInstance().preferences.edit().putFloat("savedRating", newRating).apply();
            nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            proceedNext();
        }
        if (v == rateButton) {
            EventLogger.logEvent("app_rate");
            final float newRating = ratingBar.getRating();
            Prefs.getInstance().preferences.edit().putFloat("savedRating", newRating).apply();
            // Good ratings call proceedNext in both branches. Outside onboarding, RateTask(this,
            // 1) is also passed along with 100L after proceedNext has called finish().
            if (ratingBar.getRating() >= Config.minGoodRating) {
                if (fromOnboarding) {
                    proceedNext();
                } else {
                    proceedNext();
                    androidx.appcompat.widget.a_2.f(new RateTask(this, 1), 100L);
                }
            } else {
                // The cast requires the edit_hint layout's root to be an EditText. The same field
                // is both the dialog's content and the object DialogButtonListener receives for
                // the OK button.
                EditText edit_hint = (EditText) View.inflate(this, R.layout.edit_hint, null);
                AlertBuilder dlg = new AlertBuilder(this);
                g_2 adb = dlg.params;
                adb.e = getString(R.string.app_name);
                adb.g = getString(R.string.app_rate_hint);
                adb.n = false;
                adb.r = edit_hint;
                dlg.setPositiveButton(getString(R.string.app_ok),
                        new DialogButtonListener(this, edit_hint, 2));
                adb.j = getString(R.string.app_cancel);
                adb.k = null;
                dlg.create().show();
            }
        }
    }

    /**
     * In onboarding, the permissions screen is started before finish(), and the onboarding flag is
     * forwarded. overridePendingTransition, called right after startActivity, applies slide_in to
     * that transition.
     */
    public final void proceedNext() {
        if (fromOnboarding) {
            Intent intent = new Intent(RateActivity.this, PermissionsActivity.class);
            intent.putExtra("from_onboarding", fromOnboarding);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
            EventLogger.logEvent("app_board2_rate");
        }
        finish();
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        EventLogger.logEvent("app_rate_set_rating");
        rateButton.setVisibility(View.VISIBLE);
    }
}
