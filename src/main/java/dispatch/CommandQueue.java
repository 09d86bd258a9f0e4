/*
 * Nothing starts on enqueue; processNext must be called once, then each completion pulls the next.
 */
package dispatch;

import java.util.ArrayDeque;

import commands.Command;

/**
 * Runs queued commands one at a time, in order.
 */
public final class CommandQueue {

    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public Command active;

    public void processNext() {
        active = (Command) pending.poll();
        if (active != null) {
            active.execute();
        }
    }

    public void complete(Command command) {
        // A complete from a command that is not active is ignored.
        if (active == command) {
            active = null;
            processNext();
        }
    }
}
