// Stand-in for OkHttp's CacheRequest (obfuscated name u1.m_2): a cache write that can be given up.
package u1;

public interface m_2 {
    /** abort: drops the partly written cache entry. */
    void h();
}
