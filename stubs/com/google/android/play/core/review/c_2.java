// Stand-in for Play Core's ReviewManager (obfuscated name c_2): holds the review service client.
package com.google.android.play.core.review;

public final class c_2 {
    public final f_2 a;

    public c_2(final f_2 manager) {
        this.a = manager;
    }
}
