// Stand-in for the SQLite open helper callback (obfuscated name m8.g0_2).
package m8;

public abstract class g0_2 {
}
