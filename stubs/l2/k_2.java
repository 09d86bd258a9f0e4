// Stand-in for a library supplier (obfuscated name l2.k_2).
package l2;

public interface k_2 {
    Object a();
}
