// Stand-in for Firebase Sessions' SessionData (obfuscated name ma.j0_2): the session, when it went to the background, per-process data.
package ma;

public final class j0_2 {
    public final SessionDetails a;
    public final Long b;
    public final Object c;

    public j0_2(final SessionDetails a, final Long b, final Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
