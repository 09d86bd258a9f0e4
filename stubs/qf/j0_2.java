// Stand-in for okio's Timeout (obfuscated name qf.j0_2): forwards to the real okio Timeout.
package qf;

public final class j0_2 extends okio.ForwardingTimeout {
    public j0_2(final okio.Timeout delegate) {
        super(delegate);
    }
}
