// Stand-in for emoji2's EmojiInputConnection (obfuscated name f1.b_2): an input connection wrapper.
package f1;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class b_2 extends InputConnectionWrapper {
    public b_2(final InputConnection target) {
        super(target, false);
    }
}
