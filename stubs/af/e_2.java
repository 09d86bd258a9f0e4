// Stand-in for SQLite open helper configuration (obfuscated name af.e_2): context, name, callback and a flag.
package af;

public final class e_2 {
    public final boolean a;
    public final Object b;
    public final Object c;
    public final Object d;

    public e_2(final Object context, final Object name, final Object callback, final boolean flag) {
        this.b = context;
        this.c = name;
        this.d = callback;
        this.a = flag;
    }
}
