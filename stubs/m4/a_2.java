// Stand-in for SupportSQLiteOpenHelper.Factory (obfuscated name m4.a_2).
package m4;

public interface a_2 {
    b_2 a(af.e_2 configuration);
}
