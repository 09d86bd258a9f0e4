// Stand-in for Guava's ImmutableCollection (obfuscated name y7.h0_2): a read-only list.
package y7;

import java.util.AbstractList;

public abstract class h0_2 extends AbstractList<Object> {
}
