// Stand-in for kotlinx.serialization's JSON tree encoder (obfuscated name we.x_2): a is the tag stack, elements go by tag into c.
package we;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ve.n_2;

public class x_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public final Map<String, n_2> c = new LinkedHashMap<>();

    /** putElement */
    public void N(final String key, final n_2 element) {
        c.put(key, element);
    }
}
