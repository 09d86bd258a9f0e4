// Stand-in for kotlinx.serialization's JsonElement (obfuscated name ve.n_2).
package ve;

public class n_2 {
}
