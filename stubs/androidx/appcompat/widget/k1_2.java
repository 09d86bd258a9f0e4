// Stand-in for AppCompat's AppCompatTextView (obfuscated k1_2): a plain TextView, inflatable from a layout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class k1_2 extends TextView {
    public k1_2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
