package scheduler;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Holds scheduled tasks ordered by due time. A TaskRunnable of kind 4 drains it; nextTask and
 * afterRun are called with the scheduler's lock held.
 */
public final class TaskScheduler {

    public final Logger logger;
    public int runCalls;
    private final ArrayList<ScheduledTask> ready = new ArrayList<>();

    public TaskScheduler(Logger logger) {
        this.logger = logger;
    }

    public synchronized void schedule(ScheduledTask task, long delayNanos) {
        task.nextRunNanos = System.nanoTime() + delayNanos;
        int index = 0;
        while (index < ready.size() && ready.get(index).nextRunNanos - task.nextRunNanos <= 0) {
            index++;
        }
        ready.add(index, task);
        notifyAll();
    }

    /**
     * Removes and returns the first task, waiting until it is due; null when none is left or the
     * thread is interrupted.
     */
    public synchronized ScheduledTask nextTask() {
        while (!ready.isEmpty()) {
            ScheduledTask first = ready.get(0);
            long waitNanos = first.nextRunNanos - System.nanoTime();
            if (waitNanos <= 0) {
                ready.remove(0);
                return first;
            }
            try {
                wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /**
     * Reschedules a task that finished normally and asked for another run (delay other than -1).
     */
    public static void afterRun(TaskScheduler scheduler, ScheduledTask task, long delayNanos, boolean completedNormally) {
        synchronized (scheduler) {
            if (completedNormally && delayNanos != -1L) {
                scheduler.schedule(task, delayNanos);
            }
        }
    }
}
