// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (obfuscated name ue.a1_2).
package ue;

import se.g_2;

public final class a1_2 implements g_2 {
    public final String a;
    /** Element names. */
    public final String[] e;
    public final g_2[] f;

    public a1_2(final String a, final String[] e, final g_2[] f) {
        this.a = a;
        this.e = e;
        this.f = f;
    }

    /** getElementDescriptor */
    public g_2 h(final int index) {
        // A bad index throws ArrayIndexOutOfBoundsException here, not the library's
        // IndexOutOfBoundsException with its own message.
        return f[index];
    }

    @Override
    public String i() {
        return a;
    }
}
