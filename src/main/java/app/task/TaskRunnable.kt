/*
 * Runs one of several small jobs on an Android or app object, choosing the job by an integer kind
 * and casting the target to the type that job expects. A pair of kind and target that do not match
 * fails with ClassCastException at the first cast. Kinds 0 through 28 each have their own branch,
 * and any other kind enqueues a client command. Kinds 15, 19, 21 and 27 build a follow-up
 * TaskRunnable whose target is the current instance. Its kind (14, 18, 20 or 26) then reaches the
 * original object through that wrapped runnable's target field.
 */
package app.task

import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.animation.AnimationUtils
import android.webkit.WebView

import androidx.appcompat.app.ToolbarActionBar
import androidx.emoji2.text.q_2
import androidx.lifecycle.LiveData
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.j

import com.belromex.autodafe.AutodafeBridge
import com.belromex.intrace.Class
import com.belromex.intrace.extensions.AdManager
import com.belromex.intrace.ui.BoardActivity
import com.belromex.intrace.ui.PermissionsActivity
import com.belromex.intrace.ui.PremiumActivity
import com.belromex.xshell.ui.XShellInputView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.yandex.div.internal.widget.tabs.RtlViewPager

import ads.manager.InterstitialLoadListener
import ads.manager.RewardedLoadCallback
import app.events.ActivityTask
import app.events.RateTask
import app.events.ShowInterstitialTask
import callbacks.DeferredAction
import commands.ClientCommand
import commands.Command
import constraints.ConstraintChecker
import dispatch.CommandQueue
import drag.DragHelper
import futures.ResultForwarder
import geo.EventLogger
import logging.TaskLog
import menus.PanelMenu
import persistence.TableChangeTracker
import requests.RequestSource
import scheduler.ScheduledTask
import scheduler.TaskScheduler
import volume.VolumeChangeNotifier
import volume.VolumeObserver
import web.WebViewHolder
import workruntime.WorkRuntime
import yandexads.YandexInterstitialListener
import yandexrewards.YandexRewardedListener

import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.logging.Level

// Runs one of several small tasks on [target], selected by [kind].
class TaskRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) :
    java.lang.Runnable {
    /**
     * Kind 28 destroys a WebView. Only the holder's webView, as read at construction, is kept; the
     * holder itself is not.
     */
    constructor(holder: WebViewHolder) : this(holder.webView, 28)

    /**
     * Backs kind 6. It holds the database close lock's read lock while it checks and reads, so the
     * database cannot be closed partway through. It returns without reading if the tracker is not
     * ready, if no refresh is pending, or if the writable database is inside a transaction.
     */
    private fun refreshInvalidatedTables() {
        val tracker = target as TableChangeTracker
        val lock = tracker.database.closeLock.readLock()
        // Stays null after any early return or caught exception, which skips the observer step
        // below.
        var set: HashSet<Int>? = null
        try {
            lock.lock()
            if (!tracker.ensureReady()) {
                return
            }
            // Tests the flag and clears it in one step. When two runs race, only one gets past
            // this check.
            if (!tracker.refreshPending.compareAndSet(true, false)) {
                return
            }
            if ((tracker.database.openHelper.getWritableDatabase().delegate as SQLiteDatabase).inTransaction()) {
                return
            }
            // With write-ahead logging, the read and clear run in their own transaction, which
            // setTransactionSuccessful commits when it ends. Without it, they run directly.
            set = if (tracker.database.writeAheadLogging) {
                val writableDatabase = tracker.database.openHelper.getWritableDatabase()
                writableDatabase.beginTransaction()
                try {
                    val invalidated = collectInvalidatedTableIds()
                    writableDatabase.setTransactionSuccessful()
                    invalidated
                } finally {
                    writableDatabase.endTransaction()
                }
            } else {
                collectInvalidatedTableIds()
            }
        } catch (ignored: IllegalStateException) {
        } catch (ignored: SQLiteException) {
        } finally {
            // Runs on every path, including the early returns. The IllegalStateException and
            // SQLiteException caught above are dropped, which leaves set null.
            lock.unlock()
        }
        // Nothing further happens unless at least one invalidated table id came back.
        if (set != null) {
            if (!set.isEmpty()) {
                synchronized(tracker.observers) {
                    val iterator = tracker.observers.iterator()
                    if (iterator.hasNext()) {
                        (iterator.next() as Map.Entry<*, *>).value!!.javaClass
                        throw java.lang.NullPointerException()
                    }
                }
            }
        }
    }

    /**
     * Backs kind 7. Every exit completes worker.mFuture. It uses j() when the class name is empty,
     * when no delegate can be created, or when the work record is missing. It uses k_2() when
     * constraints are unmet. Otherwise the outcome comes from the delegate's own future.
     */
    private fun startConstrainedWork() {
        val worker = target as ConstraintTrackingWorker
        val className = worker.getInputData()
            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        if (TextUtils.isEmpty(className)) {
            Logger.get().b()
            worker.mFuture.set(j())
            return
        }
        worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(
            worker.getApplicationContext(),
            className,
            worker.mWorkerParameters
        )
        if (worker.mDelegate == null) {
            Logger.get().a()
            worker.mFuture.set(j())
            return
        }
        // Looks up the stored record by the worker id's string form. A null record ends the run
        // with j().
        val workRecord = WorkRuntime.getInstance(worker.getApplicationContext()).database.workRecords().findById(
            worker.getId().toString()
        )
        if (workRecord == null) {
            worker.mFuture.set(j())
            return
        }
        val checker = ConstraintChecker(
            worker.getApplicationContext(),
            worker.getTaskExecutor(),
            worker
        )
        // Loads only this worker's record, so areAllMet below reflects this worker's constraints
        // alone.
        checker.replace(Collections.singletonList<Any>(workRecord))
        if (!checker.areAllMet(worker.getId().toString())) {
            Logger.get().a()
            worker.mFuture.set(androidx.work.k_2())
            return
        }
        Logger.get().a()
        try {
            val startWork = worker.mDelegate.startWork()
            // The forwarder runs on the background executor once the delegate's future completes.
            startWork.addListener(
                ResultForwarder(10, worker, startWork, false),
                worker.getBackgroundExecutor()
            )
        } catch (e: Throwable) {
            Logger.get().a(e)
            // Reads mAreConstraintsUnmet under mLock, which decides whether a startWork failure
            // ends with k_2() or j().
            synchronized(worker.mLock) {
                if (worker.mAreConstraintsUnmet) {
                    Logger.get().a()
                    worker.mFuture.set(androidx.work.k_2())
                } else {
                    worker.mFuture.set(j())
                }
            }
        }
    }

    /**
     * Reads column 0 of every row in room_table_modification_log with invalidated = 1 into a set.
     * It closes the cursor even if reading throws. It runs clearStatement only when at least one
     * id was found, so an empty result costs no write. For example, rows with ids 2 and 5 give {2,
     * 5} and one execution of clearStatement.
     */
    fun collectInvalidatedTableIds(): HashSet<Int> {
        val tracker = target as TableChangeTracker
        val hashSet = HashSet<Int>()
        val cursor = tracker.database.query(
            q_2(
                "SELECT * FROM room_table_modification_log WHERE invalidated = 1;",
                false
            )
        )
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0))
            }
        } finally {
            cursor.close()
        }
        if (!hashSet.isEmpty()) {
            tracker.clearStatement.executeUpdate()
        }
        return hashSet
    }

    /**
     * Any kind without a branch falls into the else branch, which expects a RequestSource target.
     */
    public override fun run() {
        when (kind) {
            0 -> {
                val operation = target as PendingOperation
                // Cleared first so that a new settle can be posted while this one runs.
                operation.posted = false
                val behavior = operation.owner as BottomSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // While the drag helper is still settling, settleTo is called again with the same
                // target state. Once it stops, a state of 2 is replaced by the target state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (behavior.state == 2) {
                        behavior.setStateInternal(operation.targetState)
                    }
                } else {
                    operation.settleTo(operation.targetState)
                }
            }
            1 -> {
                val actionBar = target as ToolbarActionBar
                val callback = actionBar.mWindowCallback
                val menu = actionBar.getMenu()
                val panelMenu = if (menu is PanelMenu) menu else null
                if (panelMenu != null) {
                    // Item updates stay paused while the menu is cleared and rebuilt. The finally
                    // block resumes them even if a callback throws.
                    panelMenu.pauseItemUpdates()
                }
                try {
                    menu.clear()
                    // onPreparePanel is called only when onCreatePanelMenu returns true. If either
                    // returns false, the menu is cleared again so no half-built menu is left.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(
                            0,
                            null as View?,
                            menu
                        )
                    ) {
                        menu.clear()
                    }
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeItemUpdates()
                    }
                }
            }
            2 -> {
                val helper = target as androidx.core.widget.e_2
                val listView = helper.d
                val scroller = helper.b
                // Does nothing unless p is set. When n is set, the scroller's timestamps e and f
                // restart at the current time, g goes to -1 and h goes to 0.5.
                if (helper.p) {
                    if (helper.n) {
                        helper.n = false
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = currentAnimationTimeMillis
                        scroller.g = -1
                        scroller.f = currentAnimationTimeMillis
                        scroller.h = 0.5f
                    }
                    // Continues while g is not positive or the time is still within g plus i, and
                    // while e() returns true. Otherwise p is cleared and the loop stops.
                    if ((scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i.toLong()) && helper.e()) {
                        if (helper.o) {
                            helper.o = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent at most once per o
                            // flag, and the event is recycled after use.
                            val cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            listView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // An f of zero means the start timestamps were never set.
                        if (scroller.f == 0L) {
                            throw java.lang.RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentAnimationTimeMillis2)
                        val elapsed = currentAnimationTimeMillis2 - scroller.f
                        scroller.f = currentAnimationTimeMillis2
                        // The factor -4v²+4v is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms elapsed with v = 0.5 and d = 2 scrolls by 32.
                        val delta = (elapsed * (((-4.0f) * value * value) + (value * 4.0f)) * scroller.d).toInt()
                        helper.r.scrollListBy(delta)
                        // Reposting on the next animation frame repeats this step each frame until
                        // the condition above fails.
                        listView.postOnAnimation(this)
                    } else {
                        helper.p = false
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as LiveData<Any?>
                // The pending value is taken and reset to NOT_SET under mDataLock, so a later post
                // sees an empty slot and posts again. Several posts before this runs deliver only
                // the last value. setValue runs outside the lock and, as with LiveData generally,
                // must run on the main thread.
                var pending: Any?
                synchronized(liveData.mDataLock) {
                    pending = liveData.mPendingData
                    liveData.mPendingData = LiveData.NOT_SET
                }
                liveData.setValue(pending)
            }
            4 -> {
                val scheduler = target as TaskScheduler
                // The call count and first task are read under the scheduler's monitor. afterRun
                // and nextTask later take the same monitor.
                var next: ScheduledTask? = synchronized(scheduler) {
                    scheduler.runCalls += 1
                    scheduler.nextTask()
                }
                if (next != null) {
                    val currentThread = Thread.currentThread()
                    // The original thread name is saved. Each task renames the thread while it
                    // runs, and the name is restored on both normal exit and failure.
                    val name = currentThread.getName()
                    do {
                        val task: ScheduledTask = next!!
                        val failure = try {
                            currentThread.setName(task.name)
                            val logger = scheduler.logger
                            val queue = task.queue!!
                            val isLoggable = logger.isLoggable(Level.FINE)
                            // The start time is taken only when FINE logging is on. Otherwise it
                            // is -1, which is never used.
                            val startNanos = if (isLoggable) {
                                val start = System.nanoTime()
                                TaskLog.log(logger, task, queue, "starting")
                                start
                            } else {
                                -1L
                            }
                            val delayNanos: Long
                            try {
                                // The returned delay in nanoseconds is passed to afterRun, which
                                // then picks the next task under the same lock.
                                delayNanos = task.runOnce()
                            } catch (e: Throwable) {
                                if (isLoggable) {
                                    TaskLog.log(logger, task, queue, "failed a run in " + TaskLog.formatDuration(
                                        System.nanoTime() - startNanos))
                                }
                                throw e
                            }
                            if (isLoggable) {
                                TaskLog.log(logger, task, queue, "finished run in " + TaskLog.formatDuration(
                                    System.nanoTime() - startNanos))
                            }
                            synchronized(scheduler) {
                                TaskScheduler.afterRun(scheduler, task, delayNanos, true)
                                next = scheduler.nextTask()
                            }
                            null
                        } catch (t: Throwable) {
                            t
                        }
                        if (failure == null) {
                            // In a do-while, continue jumps to the next != null check, so tasks
                            // run one after another on this thread.
                            continue
                        } else {
                            try {
                                synchronized(scheduler) {
                                    // A failed task is reported with delay -1 and false before the
                                    // error is handled.
                                    TaskScheduler.afterRun(scheduler, task, -1, false)
                                }
                                // An InterruptedException ends the loop quietly after the
                                // interrupt flag is set again. Any other throwable is rethrown to
                                // the caller.
                                if (failure !is InterruptedException) {
                                    throw failure
                                }
                                Thread.currentThread().interrupt()
                                return
                            } finally {
                                currentThread.setName(name)
                            }
                        }
                    } while (next != null)
                    currentThread.setName(name)
                }
            }
            5 -> {
                val iconView = (target as TextInputLayout).d.h
                // Clicks the view found at d.h and then skips its drawables straight to their end
                // state.
                iconView.performClick()
                iconView.jumpDrawablesToCurrentState()
            }
            6 -> refreshInvalidatedTables()
            7 -> startConstrainedWork()
            8 -> (target as DeferredAction).execute()
            9 -> {
                val manager = (target as InterstitialLoadListener).manager
                // Kinds 9 to 12 each reload one ad type, and only while the manager's activity
                // counts as active.
                if (EventLogger.isActivityActive(manager.activity)) {
                    AdManager.loadInterstitial(manager)
                }
            }
            10 -> {
                val manager = (target as YandexInterstitialListener).owner as AdManager
                if (EventLogger.isActivityActive(manager.activity)) {
                    AdManager.loadYandexInterstitial(manager)
                }
            }
            11 -> {
                val manager = (target as RewardedLoadCallback).manager
                if (EventLogger.isActivityActive(manager.activity)) {
                    AdManager.loadRewarded(manager)
                }
            }
            12 -> {
                val manager = (target as YandexRewardedListener).owner as AdManager
                if (EventLogger.isActivityActive(manager.activity)) {
                    AdManager.loadYandexRewarded(manager)
                }
            }
            13 -> {
                val viewPager = target as RtlViewPager
                // Sets scroll state 0 before populate rebuilds the pages.
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            // The target is the kind-15 runnable, whose own target is the BoardActivity.
            14 -> EventLogger.handleActivity(((target as TaskRunnable).target as BoardActivity))
            // Kinds 15, 19 and 21 pass the activity and a follow-up to a_2.d when either check
            // returns true. Otherwise they call AutodafeBridge.debug().
            15 -> if (Class.isPackageNameHashMismatch() || Class.isXposedDetected()) {
                androidx.appcompat.widget.a_2.d(target as BoardActivity, TaskRunnable(this, 14))
            } else {
                AutodafeBridge.debug()
            }
            16 -> {
                val adManager = (target as ShowInterstitialTask).activity.adManager
                val activity = adManager.activity
                // Does nothing when premium access is present or the activity is inactive. The
                // primary interstitial is preferred and shown in immersive mode.
                if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(activity)) {
                    val interstitialAd = adManager.interstitialAd
                    if (interstitialAd != null) {
                        interstitialAd.setImmersiveMode(true)
                        adManager.interstitialAd.show(activity)
                    } else {
                        val currentActivity = adManager.activity
                        // Premium access and the activity are checked again, with activity read
                        // afresh. If no Yandex ad is loaded either, a load is started so that a
                        // later call may have one to show.
                        if (!PremiumActivity.hasPremiumAccess() && EventLogger.isActivityActive(currentActivity)) {
                            val yandexAd = adManager.yandexInterstitialAd
                            if (yandexAd != null) {
                                yandexAd.show(currentActivity)
                            } else {
                                AdManager.loadInterstitial(adManager)
                            }
                        }
                    }
                }
            }
            17 -> EventLogger.handleActivity((target as ActivityTask).activity)
            18 -> {
                EventLogger.handleActivity(((target as TaskRunnable).target as PermissionsActivity))
            }
            19 -> if (Class.isPackageNameHashMismatch() || Class.isXposedDetected()) {
                androidx.appcompat.widget.a_2.d(target as PermissionsActivity, TaskRunnable(this, 18))
            } else {
                AutodafeBridge.debug()
            }
            20 -> {
                EventLogger.handleActivity(((target as TaskRunnable).target as PremiumActivity))
            }
            21 -> if (Class.isPackageNameHashMismatch() || Class.isXposedDetected()) {
                androidx.appcompat.widget.a_2.d(target as PremiumActivity, TaskRunnable(this, 20))
            } else {
                AutodafeBridge.debug()
            }
            22 -> EventLogger.handleActivity((target as RateTask).activity)
            23 -> {
                val observer = target as VolumeObserver
                val audioManager = observer.audioManager
                // Stream 3 is AudioManager.STREAM_MUSIC.
                val streamVolume = audioManager.getStreamVolume(3)
                val streamMaxVolume = audioManager.getStreamMaxVolume(3)
                observer.listener.javaClass
                // The level is current over maximum, clamped to at most 1, and 0 when either value
                // is 0, which also avoids dividing by zero. For example, 7 of 15 gives about
                // 0.467.
                val volume = if (streamMaxVolume > 0 && streamVolume > 0) {
                    val ratio = (streamVolume.toFloat()) / streamMaxVolume.toFloat()
                    if (ratio > 1.0f) 1.0f else ratio
                } else {
                    0.0f
                }
                // Cleared before the comparison so that another change can schedule a new sample.
                observer.updateScheduled.set(false)
                // getAndSet stores the new level and returns the old one. The main-thread notifier
                // is posted only when the level actually changed.
                if ((observer.lastVolume.getAndSet(volume) as Float) != volume) {
                    observer.mainHandler.post(VolumeChangeNotifier(this, volume))
                }
            }
            // Sets the drag state to 0.
            24 -> (target as DragHelper).setDragState(0)
            25 -> {
                // Blocks the calling thread for up to about ten seconds. The first wait is up to
                // five seconds. If the process is still alive, it is destroyed and waited on for
                // up to five more seconds, and its output is reported. Errors from waitFor are
                // ignored.
                val operation = target as PendingOperation
                try {
                    (operation.process as Process).waitFor(5L, TimeUnit.SECONDS)
                } catch (ignored: Exception) {
                }
                if ((operation.process as Process).isAlive()) {
                    (operation.process as Process).destroyForcibly()
                    try {
                        (operation.process as Process).waitFor(5L, TimeUnit.SECONDS)
                    } catch (ignored: Exception) {
                    }
                    PendingOperation.report(operation.readOutput())
                }
            }
            26 -> {
                // The target is the kind-27 runnable, whose own target is the input view.
                val inputView = (target as TaskRunnable).target
                // The soft keyboard is hidden only when the configuration reports a keyboard.
                if ((inputView as XShellInputView).resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS) {
                    val xShellInputView = inputView as XShellInputView
                    val inputMethodManager = xShellInputView.inputMethodManager
                    val windowToken = xShellInputView.getWindowToken()
                    // With HIDE_IMPLICIT_ONLY, the keyboard is hidden only if it was not shown
                    // explicitly.
                    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
            27 -> {
                val inputView = target as XShellInputView
                // Runs on the calling thread, posting a hide request every second until the view
                // is not running or forceHideSoftKeyboard is false; an interrupt does not end it.
                while (inputView.running && inputView.forceHideSoftKeyboard) {
                    try {
                        Thread.sleep(1000L)
                    } catch (ignored: InterruptedException) {
                    }
                    // Each request is a new kind-26 runnable that wraps this instance, and it runs
                    // on the view's handler.
                    inputView.handler.post(TaskRunnable(this, 26))
                }
            }
            // As with any WebView, destroy is expected to be called on the view's UI thread.
            28 -> (target as WebView).destroy()
            else -> {
                // Wraps the client in a new command bound to its queue and appends it to the
                // pending deque. The same client can be queued more than once.
                val client = (target as RequestSource).client
                val queue = client.queue as CommandQueue
                val command: Command = ClientCommand(client)
                command.queue = queue
                @Suppress("UNCHECKED_CAST")
                (queue.pending as ArrayDeque<Any?>).add(command)
                // Processing starts only when no command is active. Otherwise the new command
                // waits its turn in the deque.
                if (queue.active == null) {
                    queue.processNext()
                }
            }
        }
    }
}
