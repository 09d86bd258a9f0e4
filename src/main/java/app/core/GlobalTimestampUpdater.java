package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Function that updates the global timestamp field in the mutable preferences.
 */
public final class GlobalTimestampUpdater implements Function1<Object, Object> {

    public GlobalTimestampUpdater(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final long timestamp;

    @Override
    public Object invoke(final Object o) {
        b1.c_2 mutablePreferences = (b1.c_2) o;
        mutablePreferences.d(HeartBeatStore.GLOBAL_KEY, this.timestamp);
        return null;
    }

}
