/*
 * First onboarding screen. It logs that it was shown, and its next button leads to RateActivity
 * with from_onboarding set, while an underlined link button opens the license page. Back presses
 * go to a BackCallback, and each resume posts a TaskRunnable.
 */
package com.belromex.intrace.ui;

import base.BackCallback;
import base.BaseActivity;
import app.task.TaskRunnable;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belromex.intrace.R;

import geo.EventLogger;

public class BoardActivity extends BaseActivity implements View.OnClickListener
{

	public static final int NONE = 0;
	public Button nextButton;
	public Button eulaButton;

	@Override
	public void onClick(View v)
	{
		if (v == nextButton)
		{
			nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
			Intent intent = new Intent(this, RateActivity.class);
			intent.putExtra("from_onboarding", true);
			startActivity(intent);
			// The new screen slides in while this one stays still. This activity then finishes, so
			// back does not return to it.
			overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
			EventLogger.logEvent("app_board1_agree");
			finish();
		}
		if (v == eulaButton)
		{
			EventLogger.openUrl(this, "https://devstudio.example/eula");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boarding);

		EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), true);

		nextButton = findViewById(R.id.button_board_next);
		nextButton.setOnClickListener(this);
		eulaButton = findViewById(R.id.button_board_eula);
		eulaButton.setPaintFlags(eulaButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		eulaButton.setOnClickListener(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// On screens below the default density of 160 dpi the illustration is hidden; for example,
		// 120 dpi hides it and 160 keeps it.
		if (metrics.densityDpi < DisplayMetrics.DENSITY_DEFAULT)
		{
			ImageView image = findViewById(R.id.image_board);
			image.setVisibility(View.GONE);
		}

		// NONE (0) is the second constructor argument here; PermissionsActivity passes 1 instead.
		BackCallback onBackPressedCallback = new BackCallback(true, NONE);
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

		EventLogger.logEvent("app_board1_agree_show");
	}

	@Override
	public void onResume()
	{
		try
		{
			// An IllegalArgumentException from the superclass resume is ignored, so the logging
			// and task below still run.
			super.onResume();
		}
		catch (IllegalArgumentException ignored)
		{
		}

		EventLogger.onResumed(this);

		Runnable tTaskLocation = new TaskRunnable(this, 15);
		androidx.appcompat.widget.a_2.e(tTaskLocation);
	}
}
