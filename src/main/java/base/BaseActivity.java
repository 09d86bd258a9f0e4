/*
 * Gives a plain Activity a lifecycle owner and a back-press dispatcher: each lifecycle callback
 * forwards a numbered event to the lifecycle object, and back presses go to the dispatcher first.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.c_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

/**
 * The base of every screen: a lifecycle owner for observers such as AdManager, a back-press
 * dispatcher for the screens' BackCallback, and the action bar.
 */
public class BaseActivity extends Activity implements u_2 {

    public final w_2 lifecycle = new w_2(this);
    /**
     * The fallback is Activity's own onBackPressed, run when no enabled callback takes the press;
     * the super reference avoids looping back into the override below.
     */
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    @Override
    public w_2 getLifecycle() {
        return lifecycle;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public c_2 getSupportActionBar() {
        // A new wrapper is made on each call; it is null when the window has no action bar.
        return getActionBar() == null ? null : new c_2(getActionBar());
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.dispatch(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.dispatch(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.dispatch(2);
    }

    @Override
    protected void onPause() {
        // Start-up events go out after the super call and teardown events before it.
        lifecycle.dispatch(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.dispatch(4);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.dispatch(5);
        super.onDestroy();
    }
}
