// Stand-in for an obfuscated Apphud no-argument action: runs and returns nothing.
package com.apphud.sdk;

public class d_2 {
    public Object invoke() {
        return null;
    }
}
