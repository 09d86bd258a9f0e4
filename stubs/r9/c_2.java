// Stand-in for Crashlytics' UserMetadata (obfuscated name r9.c_2): holds the workers its key maps write with.
package r9;

import m9.f_2;

public final class c_2 {
    public final f_2 d;

    public c_2(final f_2 d) {
        this.d = d;
    }
}
