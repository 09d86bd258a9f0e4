// Stand-in for kotlinx.serialization's SerialKind.CONTEXTUAL (obfuscated name se.i; f is the instance).
package se;

public final class i {
    public static final i f = new i();

    private i() {
    }
}
