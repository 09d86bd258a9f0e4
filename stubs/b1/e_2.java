// Stand-in for DataStore's Preferences.Key (obfuscated name b1.e_2): a key known by its name.
package b1;

public final class e_2 {
    public final String a;

    public e_2(final String name) {
        this.a = name;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof e_2 && a.equals(((e_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
