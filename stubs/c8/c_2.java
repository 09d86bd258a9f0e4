// Stand-in for a delayed resume block posted by kotlinx.coroutines' HandlerContext (obfuscated name c8.c_2).
package c8;

public final class c_2 implements Runnable {
    public final Runnable a;

    public c_2(final Runnable a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.run();
    }
}
