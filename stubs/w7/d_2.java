// Stand-in for media3's PlayerMessage.Target (obfuscated name w7.d_2): handles a message.
package w7;

public interface d_2 {
    void g(int messageType, Object message);
}
