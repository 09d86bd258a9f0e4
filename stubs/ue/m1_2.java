// Stand-in for kotlinx.serialization's StringSerializer (obfuscated name ue.m1_2): b is its descriptor.
package ue;

import se.g_2;
import se.h_2;

public final class m1_2 {
    public static final g_2 b = new h_2("kotlin.String", "STRING", new String[0], new g_2[0]);

    private m1_2() {
    }
}
