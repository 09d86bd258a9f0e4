// Stand-in for SupportSQLiteOpenHelper (obfuscated name m4.b_2).
package m4;

public interface b_2 {
}
