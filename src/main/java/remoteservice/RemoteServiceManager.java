/*
 * Holds the state of one remote service connection: a queue of pending tasks, the completion
 * sources still waiting, a lock object and a listener reference. It also has a Logger tagged with
 * the service name.
 */
package remoteservice;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State shared with a remote service connection: queued tasks and waiting completion sources.
 */
public final class RemoteServiceManager {

    public final String serviceName;
    public final Logger logger;
    public final ArrayList pendingTasks = new ArrayList();
    public final HashSet completionSources = new HashSet();
    public final Object lock = new Object();
    public final AtomicReference listenerRef = new AtomicReference();

    public RemoteServiceManager(String serviceName) {
        this.serviceName = serviceName;
        this.logger = new Logger(serviceName);
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String format, Object... args) {
            // Formats only when the tag is loggable at INFO, so disabled logging costs no string
            // work; Locale.US keeps numbers formatted the same on every device.
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format(Locale.US, format, args));
            }
        }
    }
}
