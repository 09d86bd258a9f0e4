// Stand-in for kotlinx.serialization's TripleSerializer (obfuscated name ue.n1_2): the serializers of first, second and third.
package ue;

import qe.KSerializer;

public final class n1_2 {
    public final KSerializer a_5;
    public final KSerializer b;
    public final KSerializer c;

    public n1_2(final KSerializer a_5, final KSerializer b, final KSerializer c) {
        this.a_5 = a_5;
        this.b = b;
        this.c = c;
    }
}
