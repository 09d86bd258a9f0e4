// Stand-in for kotlinx.serialization's ObjectSerializer (obfuscated name ue.w0).
package ue;

public final class w0 {
}
