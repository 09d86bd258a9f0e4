// Stand-in for emoji2's deferred EmojiCompat loader (obfuscated n_2), posted after a delay: this
// build ships no emoji font, so loading has nothing to do.
package androidx.emoji2.text;

public final class n_2 implements Runnable {
    public final int kind;

    public n_2(final int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
