package app.core;

import android.content.Context;

import config.Config;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores heartbeat dates in preferences, as a {@link Set} of dates for each key.
 */
public final class HeartBeatStore {

    /** Prefix for the preferences name */
    public static final String PREFERENCE_NAME = "FirebaseHeartBeat";
    public static final b1.e_2 GLOBAL_KEY = new b1.e_2("fire-global");
    public static final b1.e_2 COUNT_KEY = new b1.e_2("fire-count");
    public static final b1.e_2 LAST_USED_DATE_KEY = new b1.e_2("last-used-date");
    /**
     * Cap used by HeartBeatTagUpdater, which evicts the smallest tag when adding one more would
     * bring the count to this value.
     */
    public static final long TRACKED_HEARTBEAT_COUNT = 30L;

    public HeartBeatStore(final Context context, final String appId) {
        storage = new v9.a_2(context, PREFERENCE_NAME + appId);
    }

    public final v9.a_2 storage;

    /**
     * Returns each stored key with its tags, excluding today's UTC date and skipping keys left
     * with no tags. It then records the current time under GLOBAL_KEY.
     */
    public ArrayList drainStoredHeartBeats() throws InterruptedException {
        synchronized (this) {
            ArrayList heartBeatResultData = new ArrayList();
            // Today is taken in UTC, so near midnight it can differ from the device's local date.
            String today = formatDate(System.currentTimeMillis());
            Map all = (Map) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new b4.a_2(storage, null, 1));
            for (Object item : all.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (entry.getValue() instanceof Set) {
                    // Filters a copy so the stored set itself is not changed.
                    HashSet tags = new HashSet((Set) entry.getValue());
                    tags.remove(today);
                    if (!tags.isEmpty()) {
                        heartBeatResultData.add(
                                new HeartBeatInfo(((b1.e_2) entry.getKey()).a, new ArrayList(tags)));
                    }
                }
            }

            long currentMillis = System.currentTimeMillis();
            HeartBeatStore store = this;

            synchronized (store) {
                storage.a(new GlobalTimestampUpdater(currentMillis));
            }
            return heartBeatResultData;
        }
    }

    /**
     * Removes the tag from the set it belongs to, and removes that set's key once it is empty.
     *
     * @param editTransaction The storage mutable preferences to find tag
     * @param tag The tag to remove
     */
    public synchronized void removeTag(
            final b1.c_2 editTransaction, final String tag) {
        b1.e_2 tagDateKey = findKeyForTag(editTransaction, tag);
        if (tagDateKey == null) {
            return;
        }
        Set tagSet = new HashSet((Collection)
                Config.getOrDefault(editTransaction, tagDateKey, new HashSet()));
        tagSet.remove(tag);

        if (tagSet.isEmpty()) {
            // An emptied set removes its key instead of storing an empty set.
            editTransaction.c(tagDateKey);
        } else {
            editTransaction.e(tagDateKey, tagSet);
        }
    }

    /**
     * Finds the key whose set contains the tag.
     *
     * @param editTransaction the storage mutable preferences to look through
     * @param tag the tag we're trying to find
     * @return the key of the set holding the tag, or null if there is none
     */
    public synchronized b1.e_2 findKeyForTag(
            final b1.c_2 editTransaction, final String tag) {
        // The first set containing the tag decides the key. Later matches are ignored.
        for (Object item : editTransaction.a().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set) {
                for (String tagString : (Set<String>) entry.getValue()) {
                    if (tag.equals(tagString)) {
                        return androidx.appcompat.app.b_2.s0(((b1.e_2) entry.getKey()).a);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Formats as yyyy-MM-dd in UTC whatever the device zone; 0 gives 1970-01-01.
     */
    public synchronized String formatDate(final long timestampMillis) {
        return new Date(timestampMillis).toInstant()
                .atOffset(ZoneOffset.UTC)
                .toLocalDateTime()
                .format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
