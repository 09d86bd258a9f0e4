// Stand-in for kotlinx.serialization's SerialDescriptor (obfuscated name se.g_2).
package se;

public interface g_2 {
    /** serialName */
    String i();
}
