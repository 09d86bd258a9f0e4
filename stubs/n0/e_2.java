// Stand-in for emoji2's SpannableBuilder (obfuscated name n0.e_2): text that can hold emoji spans.
package n0;

import android.text.SpannableStringBuilder;

public class e_2 extends SpannableStringBuilder {
    public e_2(final CharSequence text) {
        super(text);
    }
}
