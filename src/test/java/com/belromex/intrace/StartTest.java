package com.belromex.intrace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belromex.intrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as Android does and prints what the main screen shows (the README's start command). */
    @Test
    public void mainActivityStartsAndShowsItsScreen() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        final View root = activity.findViewById(R.id.root_layout);
        assertNotNull(root);
        System.out.println("Screen: " + activity.getTitle());
        print(root, "  ");
        assertNotNull(activity.map);
        assertNotNull(activity.traceRunner);
        assertTrue(App.appStarted);
    }

    private static void print(final View view, final String indent) {
        final String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
