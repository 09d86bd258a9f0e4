// Stand-in for AppCompat's AppCompatEditText (obfuscated u_2): a plain EditText.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class u_2 extends EditText {
    public u_2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
