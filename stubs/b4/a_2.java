// Stand-in for a Firebase heartbeat coroutine block (obfuscated name b4.a_2); kind 1 reads all stored heartbeats.
package b4;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2<Object, Object, Object> {
    public final Object a;
    public final Object b;
    public final int c;

    public a_2(final Object target, final Object continuation, final int kind) {
        this.a = target;
        this.b = continuation;
        this.c = kind;
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((v9.a_2) a).b().a();
    }
}
