/*
 * Builds a text-input view that, during construction, marks itself running, creates a Handler for
 * the constructing thread, looks up the InputMethodManager and starts a background thread running
 * TaskRunnable(this, 27). The text-change and text-listener hooks have empty bodies, and
 * forceHideSoftKeyboard is only stored.
 */
package com.belromex.xshell.ui;

import app.task.TaskRunnable;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.u_2;

import terminal.TextListener;

public class XShellInputView extends u_2 {
    public final Handler handler;
    public final InputMethodManager inputMethodManager;
    /**
     * volatile makes writes to this flag visible across threads without locking, including to the
     * thread started in the constructor.
     */
    public volatile boolean running = false;
    public boolean forceHideSoftKeyboard = true;

    public XShellInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        running = true;
        // The no-argument Handler binds to the Looper of the thread running this constructor.
        handler = new Handler();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The thread starts last, so it sees every field assigned above, because Thread.start
        // happens-before the new thread's actions.
        new Thread(new TaskRunnable(this, 27)).start();
    }

    public void setForceHideSoftKeyboard(boolean value) {
        forceHideSoftKeyboard = value;
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) { }

    public void setTextListener(TextListener textListener) {
    }
}
