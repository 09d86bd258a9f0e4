package commands;

import dispatch.CommandQueue;

/**
 * One step run by a CommandQueue; it calls queue.complete(this) when done.
 */
public abstract class Command {

    public CommandQueue queue;

    public abstract void execute();
}
