// Stand-in for a kotlinx.coroutines job (obfuscated name oe.c_2): remembers that it was cancelled and why.
package oe;

import java.util.concurrent.CancellationException;

public class c_2 {
    public volatile boolean a;
    public volatile CancellationException b;

    /** cancel */
    public void f(final CancellationException cause) {
        b = cause;
        a = true;
    }
}
