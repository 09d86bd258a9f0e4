/*
 * Shows an about screen. onCreate builds one text block from the app name, version, credits,
 * license and help strings, and the current year, and wires a button that opens an external page.
 * The menu's accept item closes the activity.
 */
package com.belromex.intrace.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import com.belromex.autodafe.AutodafeBridge;
import com.belromex.intrace.R;

import geo.EventLogger;

import java.util.Calendar;
import java.util.Locale;

public class About extends BaseActivity implements View.OnClickListener
{

	public Button githubButton;

	@Override
	public void onClick(View v)
	{
		if (v == githubButton)
		{

			EventLogger.openUrl(this, "https://devstudio.example/github");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		EventLogger.applyWindowInsets(this, findViewById(R.id.root_layout), false);

		androidx.appcompat.app.c_2 s = getSupportActionBar();
		if (s != null)
		{
			s.o(false);
		}

		setTitle(getString(R.string.app_name));

		String appName = getString(R.string.app_name);
		String versionText;
		try
		{
			int patch = AutodafeBridge.patch();
			// The version and build number are fixed; only the patch comes from AutodafeBridge.
			// For example, patch 3 gives "v4.0.6\nBuild: 709, Patch: 3".
			versionText = String.format(Locale.US, "v%s\nBuild: %d, Patch: %d", "4.0.6", 709, patch);
		}
		catch (Exception e)
		{
			// If reading the patch throws, the whole version part after the app name falls back to
			// "N/A".
			versionText = "N/A";
		}
		StringBuilder version = new StringBuilder(String.format(Locale.US, "%s %s", appName, versionText));
		// Developer
		version.append("\n\n");
		version.append("Developed by DevStudio");
		version.append("\n\n");
		// License and contacts are skipped on TV
		int uiMode = AutodafeBridge.instance().getResources().getConfiguration().uiMode;
		// Masking uiMode with UI_MODE_TYPE_MASK yields the device type. Only a television skips
		// the license, link and contact lines.
		if ((uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION)
		{
			version.append(getString(R.string.app_license));
			version.append("\n\n");
			version.append("https://devstudio.example/eula");
			version.append("\n\n");
			version.append("support@devstudio.example");
			version.append("\n\n");
		}
		// Help
		version.append(getString(R.string.app_translation_help));
		version.append("\n\n");
		// Copyright
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The end year follows the device clock at the moment the screen is created.
		version.append("DevStudio 2015 – " + year + " ©");

		TextView text = findViewById(R.id.text_about);
		text.setText(version);

		githubButton = findViewById(R.id.button_github);
		githubButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_about, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_about_accept)
		{
			// Accepting just finishes the activity and returns true, so the event is consumed
			// here.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
