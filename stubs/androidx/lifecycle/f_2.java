// Stand-in for androidx.lifecycle's DefaultLifecycleObserver (obfuscated f_2):
// a create, h start, n resume, g pause, e stop, k destroy.
package androidx.lifecycle;

public interface f_2 {
    default void a(final u_2 owner) {
    }

    default void h(final u_2 owner) {
    }

    default void n(final u_2 owner) {
    }

    default void g(final u_2 owner) {
    }

    default void e(final u_2 owner) {
    }

    default void k(final u_2 owner) {
    }
}
