/*
 * A text view that shows only the trailing terminalTextLimit characters of the terminal text, and
 * is registered for component callbacks only while attached to a window. Its memory and
 * configuration callbacks add nothing beyond the superclass.
 */
package com.belromex.xshell.ui;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.k1_2;

public class XShellOutputView extends k1_2 implements ComponentCallbacks2 {
    /**
     * With the default Integer.MAX_VALUE no text length can exceed it, so nothing is trimmed until
     * a smaller limit is set.
     */
    public int terminalTextLimit = Integer.MAX_VALUE;

    public XShellOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregistering in onDetachedFromWindow, so the context
        // stops holding this view once it is detached.
        getContext().registerComponentCallbacks(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterComponentCallbacks(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setTerminalTextLimit(int limit) {
        this.terminalTextLimit = limit;
    }

    @Override
    public final void onLowMemory() { }

    @Override
    public final void onTrimMemory(int level) { }

    public CharSequence getTerminalText() {
        return super.getText();
    }

    // Keeps only the last terminalTextLimit characters
    public void setTerminalText(CharSequence text) {
        CharSequence displayText = text;
        if (text.length() > terminalTextLimit) {
            // For example, 120 characters with a limit of 100 give a start of 20, keeping
            // characters 20 to 119. Text at or under the limit is shown whole, and a limit of 0
            // shows an empty string.
            int startTextFrom = text.length() - terminalTextLimit;
            displayText = text.subSequence(startTextFrom, text.length());
        }
        super.setText(displayText);
        displayText.length();
    }
}
