/*
 * Launches the app through AppStart as a first start and prints the main screen's title and view
 * tree to standard output, then checks that the map, trace runner and progress indicator exist,
 * that App.appStarted is set, and that onboarding was the first screen started.
 */
package com.belromex.intrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belromex.intrace.ui.BoardActivity;
import com.belromex.intrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as Android does and prints what the main screen shows (the README's start command). */
    @Test
    public void mainActivityStartsAndShowsItsScreen() {
        final MainActivity activity = AppStart.main().get();
        final View root = activity.findViewById(R.id.root_layout);
        System.out.println("Screen: " + activity.getTitle());
        print(root, "  ");
        assertNotNull(activity.map);
        assertNotNull(activity.traceRunner);
        assertNotNull(activity.progressIndicator);
        assertTrue(App.appStarted);
        // First start: onboarding opens before anything else.
        assertEquals(BoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Prints one line per view, depth first, two more spaces per level, with a TextView's text in
     * quotes.
     */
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
