// Stand-in for Firebase Sessions' SessionDataSerializer (obfuscated name ma.k0): a makes the default session.
package ma;

public final class k0 {
    public final SessionGenerator a;

    public k0(final SessionGenerator a) {
        this.a = a;
    }
}
