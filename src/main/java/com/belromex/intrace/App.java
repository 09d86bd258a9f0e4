/*
 * Runs the base application setup and AutodafeApp.init, then adds an observer to h0_2.j.g whose h
 * callback sets the static appStarted flag that AdManager later reads and clears.
 */
package com.belromex.intrace;

import androidx.lifecycle.f_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.u_2;

import com.belromex.autodafe.AutodafeApp;

public class App extends AutodafeApp
{
	public static boolean appStarted;

	@Override
	public void onCreate()
	{
		super.onCreate();
		AutodafeApp.init(this);

		h0_2.j.g.addObserver(new f_2()
		{
			@Override
			public void h(u_2 source)
			{
				appStarted = true;
			}

			@Override
			public void n(u_2 owner)
			{
				if (appStarted)
				{

				}
			}
		});
	}
}
