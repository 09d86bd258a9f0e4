// Stand-in for DataStore's migration step (obfuscated name a1.j): a its kind.
package a1;

public final class j {
    public final int a;
    public final Object b;

    public j(final int a, final Object b) {
        this.a = a;
        this.b = b;
    }
}
