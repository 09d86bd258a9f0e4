/*
 * Robolectric tests that drive TaskRunnable kinds and PendingOperation through real objects and
 * the main looper: bottom-sheet settling, volume reporting and clearing of invalidated table rows.
 * Each test runs posted work explicitly with the shadow looper. What it asserts is therefore the
 * state after a chosen number of queued tasks.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import drag.DragHelper;
import persistence.TableChangeTracker;
import volume.VolumeObserver;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {

    /** Kinds 0 and 24: a settling sheet re-posts while dragged, then lands if still settling. */
    @Test
    public void sheetSettlesOnceDragStops() {
        final BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>();
        // Sheet and drag helper are both in state 2, so the first run of the step must re-post
        // itself instead of landing.
        sheet.state = 2;
        sheet.viewDragHelper = new DragHelper();
        sheet.viewDragHelper.setDragState(2);
        final PendingOperation step = new PendingOperation(sheet, null);
        step.settleTo(3);
        // runOneTask runs only the first posted step, so the re-post can be seen before it runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue("still moving: posted again", step.posted);
        // After kind 24 runs on the drag helper, idling lets the re-posted step finish: posted
        // clears and the sheet takes the target state 3.
        new TaskRunnable(sheet.viewDragHelper, 24).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(step.posted);
        assertEquals(3, sheet.state);
        // A sheet in state 1 is no longer settling, so settleTo(4) leaves its state alone.
        sheet.state = 1;
        step.settleTo(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.state);
    }

    /** Kind 23: one read per burst; only a changed music volume (0..1) is heard. */
    @Test
    public void volumeChangesReachListenerOnce() {
        final Context context = RuntimeEnvironment.getApplication();
        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final List<Float> heard = new ArrayList<>();
        // The listener is the list's add, so every reported volume is kept in order.
        final VolumeObserver observer = new VolumeObserver(context, new Handler(Looper.getMainLooper()), heard::add);
        // Volumes 7, 7, 0 give two reports: the second 7 equals the last volume read and is not
        // passed on.
        for (final int volume : new int[]{7, 7, 0}) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // Two notices arrive before the looper runs, but updateScheduled lets only the first
            // post a read.
            observer.onChange(false);
            observer.onChange(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A report is the stream index divided by the stream maximum: 7 becomes 7/max and 0
        // becomes 0f.
        assertEquals(List.of(7f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0f), heard);
    }

    /** Kind 6: flagged tables are cleared once per pending refresh, not inside a transaction. */
    @Test
    public void invalidatedTablesClearedOncePerRefresh() {
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        final TableChangeTracker tracker = new TableChangeTracker(new TableChangeTracker.Database(db));
        final TaskRunnable refresh = new TaskRunnable(tracker, 6);
        // ensureReady must come first: it makes the room_table_modification_log table that the
        // insert below writes to.
        tracker.ensureReady();
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        // Runs before refreshPending is set; the two flagged rows are still there at the check
        // below.
        refresh.run();
        tracker.refreshPending.set(true);
        // Inside an open transaction a pending refresh does not clear the rows either.
        db.beginTransaction();
        refresh.run();
        db.endTransaction();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "room_table_modification_log", "invalidated = 1"));
        // Gives the table ids whose invalidated is 1: rows 1 and 3, not row 2.
        assertEquals(Set.of(1, 3), refresh.collectInvalidatedTableIds());
        // With row 2 flagged too and a refresh pending outside any transaction, one run clears
        // every flagged row.
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = 2");
        tracker.refreshPending.set(true);
        refresh.run();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "room_table_modification_log", "invalidated = 1"));
        db.close();
        // A pending refresh on a closed database must not throw, since the test expects no
        // exception here.
        tracker.refreshPending.set(true);
        refresh.run();
    }
}
