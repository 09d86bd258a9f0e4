/*
 * Robolectric test of CallbackDispatcher kind 5 run through a HeartBeatStore's storage. It seeds
 * two heartbeat sets and two counters, runs the clean-up and checks the whole stored map. A second
 * round removes today's set to show that the count goes when no dated set is left.
 */
package cache;

import static org.junit.Assert.assertEquals;

import app.core.HeartBeatStore;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    /** Kind 5 keeps only today's date in each heartbeat set, drops older sets and recounts. */
    @Test
    public void heartbeatCleanUpKeepsTodayAndRecounts() {
        final HeartBeatStore store = new HeartBeatStore(RuntimeEnvironment.getApplication(), "app");
        // Today's key uses the store's own formatDate, so it matches what the clean-up keeps.
        final String today = store.formatDate(System.currentTimeMillis());
        final b1.e_2 recent = new b1.e_2("ua-recent");
        store.storage.a(prefs -> {
            ((b1.c_2) prefs).d(recent, Set.of("2020-01-01", today));
            ((b1.c_2) prefs).d(new b1.e_2("ua-old"), Set.of("2020-01-02"));
            ((b1.c_2) prefs).d(HeartBeatStore.COUNT_KEY, 3L);
            ((b1.c_2) prefs).d(HeartBeatStore.GLOBAL_KEY, 9L);
            return null;
        });
        // The mixed set keeps only today, the set with only an older date goes, COUNT_KEY becomes
        // 1 for the one date left and GLOBAL_KEY keeps 9.
        store.storage.a(new CallbackDispatcher(new da.i(store), 5));
        assertEquals(Map.of(recent, Set.of(today), HeartBeatStore.COUNT_KEY, 1L, HeartBeatStore.GLOBAL_KEY, 9L),
                store.storage.b().a());

        // With no set dated today, the count goes as well.
        store.storage.a(prefs -> ((b1.c_2) prefs).c(recent));
        store.storage.a(new CallbackDispatcher(new da.i(store), 5));
        assertEquals(Map.of(HeartBeatStore.GLOBAL_KEY, 9L), store.storage.b().a());
    }
}
