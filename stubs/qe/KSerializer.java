// Stand-in for kotlinx.serialization's KSerializer (no name of its own in the app): a serializer known by its descriptor.
package qe;

import se.g_2;

public interface KSerializer {
    g_2 getDescriptor();
}
