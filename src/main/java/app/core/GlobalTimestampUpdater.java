package app.core;

import ud.l_2;

/**
 * Function that updates the global timestamp field in the mutable preferences.
 */
public final class GlobalTimestampUpdater implements l_2 {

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
