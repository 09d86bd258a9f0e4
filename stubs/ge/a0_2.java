// Stand-in for kotlinx.coroutines' runBlocking (obfuscated name ge.a0_2.r): runs the block on this thread.
package ge;

import kotlin.jvm.functions.Function2;

public final class a0_2 {
    private a0_2() {
    }

    public static Object r(final Function2 block) {
        return block.invoke(null, null);
    }
}
