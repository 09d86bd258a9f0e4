// Stand-in for okio's Path (obfuscated name qf.z_2): hands on to the real okio Path.
package qf;

public final class z_2 {
    public final okio.Path a;

    public z_2(final okio.Path a) {
        this.a = a;
    }

    /** resolve: the child path named child. */
    public z_2 d(final String child) {
        return new z_2(a.resolve(child));
    }
}
