package app.task;

import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A pending step run by TaskRunnable. Kind 0: a bottom sheet settling towards targetState (owner
 * the sheet's behaviour, posted while a step is queued). Kind 25: the watchdog of a ping process,
 * whose output is read once and kept.
 */
public final class PendingOperation {

    public Object owner;
    public int targetState;
    public boolean posted;
    public Object process;
    public String output;

    public PendingOperation(final Object owner, final Object process) {
        this.owner = owner;
        this.process = process;
    }

    /** Queues the next settling step towards state. */
    public void settleTo(final int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            androidx.appcompat.widget.a_2.e(new TaskRunnable(this, 0));
        }
    }

    /** All the process's standard output, read once. */
    public String readOutput() {
        if (output == null) {
            try (InputStream in = ((Process) process).getInputStream()) {
                output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (final Exception e) {
                output = "";
            }
        }
        return output;
    }

    /** Reports the output of a process the watchdog had to kill. */
    public static void report(final String output) {
        Log.w("PendingOperation", "ping did not end in time: " + output);
    }
}
