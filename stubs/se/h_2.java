// Stand-in for kotlinx.serialization's SerialDescriptorImpl (obfuscated name se.h_2): a named descriptor with its elements.
package se;

public final class h_2 implements g_2 {
    public final String a;
    public final Object b;
    /** Element names. */
    public final String[] f;
    /** Element descriptors. */
    public final g_2[] g;

    public h_2(final String a, final Object b, final String[] f, final g_2[] g) {
        this.a = a;
        this.b = b;
        this.f = f;
        this.g = g;
    }

    @Override
    public String i() {
        return a;
    }
}
