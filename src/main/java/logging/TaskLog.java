package logging;

import java.util.Locale;
import java.util.logging.Logger;

import scheduler.ScheduledTask;

public final class TaskLog {

    private TaskLog() {
    }

    /**
     * Logs at FINE as "queue message: task", with the message padded to 22 characters.
     */
    public static void log(Logger logger, ScheduledTask task, String queue, String message) {
        logger.fine(queue + " " + String.format(Locale.US, "%-22s", message) + ": " + task.name);
    }

    /**
     * Formats a duration rounded to s, ms or µs, right-aligned to six characters.
     */
    public static String formatDuration(long ns) {
        String text;
        if (ns <= -999_500_000L) {
            text = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            text = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            text = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            text = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            text = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format(Locale.US, "%6s", text);
    }
}
