// Stand-in for Firebase's HeartBeatInfoStorage (obfuscated name da.i): the clean-up view of app.core.HeartBeatStore.
package da;

import app.core.HeartBeatStore;

public final class i {
    /** The heartbeat count key. */
    public static final b1.e_2 c = HeartBeatStore.COUNT_KEY;

    public final HeartBeatStore a;

    public i(final HeartBeatStore a) {
        this.a = a;
    }

    /** The date of the time, as the store writes it. */
    public String b(final long millis) {
        return a.formatDate(millis);
    }
}
