// Stand-in for Material's CircularProgressIndicator: the platform's indeterminate circular ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Here a direct ProgressBar subclass; Material's extends BaseProgressIndicator.
 */
public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(final Context context) {
        super(context);
    }

    public CircularProgressIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
