// Stand-in for Material's TextInputLayout: a LinearLayout with an end layout (d) holding the end icon
// button (h).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndLayout d;

    public TextInputLayout(final Context context) {
        super(context);
        d = new EndLayout(context);
        addView(d);
    }

    public static final class EndLayout extends LinearLayout {
        public final ImageButton h;

        EndLayout(final Context context) {
            super(context);
            h = new ImageButton(context);
            addView(h);
        }
    }
}
