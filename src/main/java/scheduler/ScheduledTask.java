package scheduler;

/**
 * A unit of work run by a TaskScheduler. runOnce returns the delay in nanoseconds before the next
 * run, or -1 to stop.
 */
public abstract class ScheduledTask {

    public final String name;
    public String queue;
    public long nextRunNanos;

    public ScheduledTask(String name, String queue) {
        this.name = name;
        this.queue = queue;
    }

    public abstract long runOnce();
}
