// Stand-in for Kotlin's AbstractCollection (obfuscated name hd.a_2): maps to kotlin-stdlib's.
package hd;

public abstract class a_2 extends kotlin.collections.AbstractCollection<Object> {
}
