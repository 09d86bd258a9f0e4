// Stand-in for Kotlin's Function1 (obfuscated name ud.l_2).
package ud;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
