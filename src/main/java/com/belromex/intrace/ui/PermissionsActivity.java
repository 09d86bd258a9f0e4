/*
 * Onboarding screen that asks for location permission before finishing onboarding. The next button
 * walks the permission list and calls finishOnboarding at once if all are granted. Otherwise it
 * either opens the app's system settings page, or requests the permissions and waits for
 * onRequestPermissionsResult, which also calls finishOnboarding. finishOnboarding stores the
 * boarding preference and, when the screen came from onboarding, may open PremiumActivity before
 * finishing. The close link skips the permission step.
 */
package com.belromex.intrace.ui;

import base.BackCallback;
import base.BaseActivity;
import app.task.TaskRunnable;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.n_2;

import com.belromex.intrace.R;

import config.Config;

import geo.EventLogger;

import java.util.Random;

public class PermissionsActivity extends BaseActivity implements View.OnClickListener
{

	public Button nextButton;
	public Button closeButton;
	public boolean fromOnboarding = false;

	public final void finishOnboarding()
	{
		// The preference is written before any branch, so leaving through the close link also
		// marks onboarding as done.
		prefs.Prefs.putBoolean("boarding", true);
		if (fromOnboarding)
		{
			// The premium screen opens only when Config enables it, the user lacks premium access,
			// and this screen was reached from onboarding.
			if (Config.showPremium && !PremiumActivity.hasPremiumAccess())
			{
				Intent intent = new Intent(PermissionsActivity.this, PremiumActivity.class);
				intent.putExtra("from_onboarding", fromOnboarding);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
			}
			EventLogger.logEvent("app_board3_permissions");
		}
		finish();
	}

	@Override
	public void onClick(View v)
	{
		if (v == closeButton)
		{
			finishOnboarding();
		}
		if (v == nextButton)
		{
			nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
			String[] mLocationPermissionsArray = new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
			};

			// A granted entry moves to the next one, and the first entry that is not granted ends
			// the click. finishOnboarding runs only after every entry passes.
			for (int i = 0; i < mLocationPermissionsArray.length; i++)
			{
				String perm = mLocationPermissionsArray[i];
				int hasPerm = ActivityCompat.checkSelfPermission(this, perm);
				switch (hasPerm)
				{
					case PackageManager.PERMISSION_GRANTED:
						continue;
					case PackageManager.PERMISSION_DENIED:
						// When a rationale should be shown, the app details settings page is
						// opened instead of a new request.
						boolean showRational = ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
						if (showRational)
						{
							try
							{
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package", getPackageName(), null);
								intent.setData(uri);
								startActivity(intent);
								// A hint toast follows opening the settings page, or an error
								// toast replaces it when the page cannot be opened. The permission
								// text toast appears in both cases.
								EventLogger.showToast(getString(R.string.app_premium_grant));
							}
							catch (Exception ignore)
							{
								EventLogger.showToast(getString(R.string.app_error) + " Can't open location settings");
							}
							EventLogger.showToast(getString(R.string.app_perm_text));
						}
						else
						{
							// All entries are requested together with code 1011, which
							// onRequestPermissionsResult matches.
							ActivityCompat.requestPermissions(this, mLocationPermissionsArray, 1011);
						}
						// Returning here leaves onboarding unfinished until another tap or the
						// request result.
						return;
				}
			}
			finishOnboarding();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permissions);

		EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), true);

		nextButton = findViewById(R.id.button_perm_next);
		nextButton.setOnClickListener(this);
		closeButton = findViewById(R.id.button_perm_close);
		closeButton.setPaintFlags(closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		closeButton.setOnClickListener(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		if (metrics.densityDpi < DisplayMetrics.DENSITY_DEFAULT)
		{
			ImageView image = findViewById(R.id.image_perm);
			image.setVisibility(View.GONE);
		}

		BackCallback onBackPressedCallback = new BackCallback(true, 1);
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

		Intent starter = getIntent();
		if (starter != null)
		{
			// A missing extra counts as false, so the premium screen and the onboarding log events
			// are skipped.
			fromOnboarding = starter.getBooleanExtra("from_onboarding", false);
			if (fromOnboarding) EventLogger.logEvent("app_board3_permissions_show");
		}

		// n_2(4) is posted through a_2.f with a random delay of 500 to 1499 ms, since
		// nextInt(1000) returns 0 to 999.
		androidx.appcompat.widget.a_2.f(new n_2(4), new Random().nextInt(1000) + 500);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case 1011:
				// Onboarding finishes whatever the user chose, because grantResults are not
				// examined.
				finishOnboarding();
				break;
		}
	}

	@Override
	public void onResume()
	{
		try
		{
			super.onResume();
		}
		catch (IllegalArgumentException ignored)
		{
		}

		EventLogger.onResumed(this);

		// Same resume handling as BoardActivity, with 19 passed to TaskRunnable in place of 15.
		Runnable tTaskLocation = new TaskRunnable(this, 19);
		androidx.appcompat.widget.a_2.e(tTaskLocation);
	}
}
