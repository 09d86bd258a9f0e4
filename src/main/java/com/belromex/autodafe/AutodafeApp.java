package com.belromex.autodafe;

import android.app.Application;

/**
 * The application base: keeps the running application for AutodafeBridge.
 */
public class AutodafeApp extends Application {

    static AutodafeApp current;

    public static void init(final AutodafeApp app) {
        current = app;
    }
}
