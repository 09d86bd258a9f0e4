/*
 * Robolectric tests of the xshell input and output views, each inflated from R.layout.xshell into
 * a bare Activity. The input tests choose the keyboard setup through qualifiers, qwerty for
 * hardware keys and nokeys for none. They show the soft keyboard through the InputMethodManager
 * shadow, then alternate real sleeps with AppStart.idle so that the view's once-a-second hiding
 * has time to act. Every test turns forced hiding off before it ends, so the repeating hide loop
 * stops.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.belromex.xshell.ui.XShellInputView;
import com.belromex.xshell.ui.XShellOutputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class XShellTest {

    /** Inflated from its layout, the input hides the soft keyboard each second when there are hardware keys. */
    @Test
    @Config(qualifiers = "qwerty")
    public void inputViewHidesSoftKeyboard() throws Exception {
        final XShellInputView input = inflate().findViewById(R.id.xshell_input);
        final ShadowInputMethodManager imm = showKeyboard(input);
        // Polls up to 40 times, 100 ms apart (about four seconds in all), and calls AppStart.idle
        // after each sleep; the loop stops early once the keyboard is hidden.
        for (int i = 0; i < 40 && imm.isSoftInputVisible(); i++) {
            Thread.sleep(100);
            AppStart.idle();
        }
        assertFalse(imm.isSoftInputVisible());
        input.setForceHideSoftKeyboard(false);
        // Sleeps past the one-second period so the loop's next post is due, and it sees that
        // forced hiding is now off.
        Thread.sleep(1100);
        AppStart.idle(); // the loop's last post, after which it ends
    }

    @Test
    @Config(qualifiers = "nokeys")
    public void inputViewLeavesKeyboardWithoutHardKeys() throws Exception {
        final XShellInputView input = inflate().findViewById(R.id.xshell_input);
        final ShadowInputMethodManager imm = showKeyboard(input);
        // 1.5 s spans at least one full one-second period, so a hide would already have happened
        // if the view were going to hide the keyboard without hardware keys.
        Thread.sleep(1500);
        AppStart.idle();
        assertTrue(imm.isSoftInputVisible());
        input.setForceHideSoftKeyboard(false);
    }

    /** The output keeps only the last terminalTextLimit characters. */
    @Test
    public void outputViewKeepsTheTailWithinItsLimit() {
        // Forced hiding is turned off right away, since this test only needs the output view.
        final Activity activity = inflate();
        ((XShellInputView) activity.findViewById(R.id.xshell_input)).setForceHideSoftKeyboard(false);
        final XShellOutputView output = activity.findViewById(R.id.xshell_output);
        output.setTerminalTextLimit(7);
        output.setTerminalText("line 1\nline 2\n");
        assertEquals("line 2\n", output.getTerminalText().toString());
        // A limit of 0 keeps no characters, so any text reads back empty.
        output.setTerminalTextLimit(0);
        output.setTerminalText("gone");
        assertEquals("", output.getTerminalText().toString());
    }

    /**
     * Shows the soft keyboard for the view and checks that it is up, so later checks start from a
     * visible keyboard.
     */
    private static ShadowInputMethodManager showKeyboard(final XShellInputView input) {
        final InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        return shadowOf(imm);
    }

    /**
     * setup() takes the Activity through create, start and resume before the layout is set, so
     * each test gets fresh views in a running activity.
     */
    private static Activity inflate() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.xshell);
        return activity;
    }
}
