package common;

import trace.TraceRunner;

/**
 * A trace step on the runner's executor (kind 4): traces host with the protocol (1 auto, 2 IPv4,
 * 3 IPv6).
 */
public final class TaskRunnable implements Runnable {

    public final Object target;
    public final String host;
    public final int proto;
    public final int kind;

    public TaskRunnable(final Object target, final String host, final int proto, final int kind) {
        this.target = target;
        this.host = host;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((TraceRunner) target).trace(host, proto);
        }
    }
}
