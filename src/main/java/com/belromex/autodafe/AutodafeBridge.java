package com.belromex.autodafe;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static access to the running application and its shared services.
 */
public final class AutodafeBridge {

    private AutodafeBridge() {
    }

    public static AutodafeApp instance() {
        return AutodafeApp.current;
    }

    public static ExecutorService executor(final int threads) {
        return Executors.newFixedThreadPool(threads);
    }

    /** Called when the integrity checks find nothing; this build has no debug hook. */
    public static void debug() {
    }

    /** The patch level of this build. */
    public static int patch() {
        return 0;
    }
}
