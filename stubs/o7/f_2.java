// Stand-in for a library value object (obfuscated name o7.f_2), made fresh by a supplier.
package o7;

public final class f_2 {
}
