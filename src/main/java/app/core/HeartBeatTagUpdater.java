/*
 * Applies one heartbeat tag to a mutable preferences object. If the stored last-used value already
 * equals the tag, it only moves the tag to the set under date when the tag sits under another key.
 * Otherwise it adds the tag to the set under tagSetKey, raises the count and records the tag as
 * last used. When the count would reach TRACKED_HEARTBEAT_COUNT, it first evicts the tag that
 * sorts lowest as a string. The store's lock is held around edits that combine its synchronized
 * helpers.
 */
package app.core;

import config.Config;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Function that records a heartbeat date under its key in the mutable preferences.
 */
public final class HeartBeatTagUpdater implements Function1<Object, Object> {
    public HeartBeatTagUpdater (
            final HeartBeatStore store,
            final String tag,
            final String date,
            final b1.e_2 tagSetKey) {
        this.store = store;
        this.tag = tag;
        this.date = date;
        this.tagSetKey = tagSetKey;
    }

    public final HeartBeatStore store;
    public final String tag;
    public final String date;
    public final b1.e_2 tagSetKey;

    @Override
    public Object invoke(final Object o) {
        HashSet tagSet;
        HeartBeatStore store = this.store;
        String tag = this.tag;
        String date = this.date;
        b1.e_2 tagSetKey = this.tagSetKey;
        b1.c_2 mutablePreferences = (b1.c_2) o;
        String lastUsedDate =
                (String) Config.getOrDefault(mutablePreferences, HeartBeatStore.LAST_USED_DATE_KEY, "");
        // A repeat of the last-used tag never changes the count; at most it is relocated, and only
        // when it is already stored under some key.
        if (lastUsedDate.equals(tag)) {
            b1.e_2 lastUsedTagKey =  store.findKeyForTag(mutablePreferences, tag);

            if (lastUsedTagKey != null) {
                if (!lastUsedTagKey.a.equals(date)) {
                    synchronized (store) {
                        store.removeTag(mutablePreferences, tag);
                        tagSet = new HashSet((Collection) Config
                                .getOrDefault(mutablePreferences, tagSetKey, new HashSet()));
                        tagSet.add(tag);
                        mutablePreferences.e(tagSetKey, tagSet);
                    }
                }
            }
            return null;
        }

        long currentTimestamp =
                (Long) Config.getOrDefault(mutablePreferences, HeartBeatStore.COUNT_KEY, 0L);
        // Eviction triggers when one more tag would make 30. A stored count of 29 drops to 28
        // after the eviction, and the final write below brings it back to 29.
        if (currentTimestamp + 1L == HeartBeatStore.TRACKED_HEARTBEAT_COUNT) {
            synchronized (store) {
                // The count is read again inside the lock, and the decrement starts from that
                // value.
                long storedCount =
                        (Long) Config.getOrDefault(mutablePreferences, HeartBeatStore.COUNT_KEY, 0L);
                // Remove the earliest tag to fit our new limited size
                // Tie breaking is solved alphabetically
                String earliestDate = "";
                Set earliestTagSet = new HashSet();
                String earliestTag = null;
                for (Object item : mutablePreferences.a().entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    if (entry.getValue() instanceof Set) {
                        Set tags = (Set) entry.getValue();
                        for (String tagString : (Set<String>) tags) {
                            if (earliestTag == null ||
                                    earliestTag.compareTo(tagString) > 0) {
                                earliestTag = tagString;
                                earliestTagSet = tags;
                                earliestDate = ((b1.e_2) entry.getKey()).a;
                            }
                        }
                    }
                }
                Set result = new HashSet(earliestTagSet);
                result.remove(earliestTag);

                mutablePreferences.e(androidx.appcompat.app.b_2.s0(earliestDate),
                        result);
                currentTimestamp = storedCount - 1L;
                mutablePreferences.d(HeartBeatStore.COUNT_KEY,
                        currentTimestamp);
            }
        }

        // The stored set is copied before the tag is added, so a new set is written back and the
        // set read from preferences is not changed in place.
        tagSet = new HashSet((Collection)
                Config.getOrDefault(mutablePreferences, tagSetKey, new HashSet()));
        tagSet.add(tag);
        mutablePreferences.e(tagSetKey, tagSet);

        mutablePreferences.d(HeartBeatStore.COUNT_KEY,
                currentTimestamp + 1L);
        mutablePreferences.d(HeartBeatStore.LAST_USED_DATE_KEY, tag);

        return null;
    }
}
