// Stand-in for kotlinx.coroutines' HandlerContext (obfuscated name he.d_2): a dispatcher posting to a Handler.
package he;

import android.os.Handler;

public final class d_2 {
    public final Handler d;

    public d_2(final Handler d) {
        this.d = d;
    }
}
