// Stand-in for the AppMetrica analytics SDK: records the activation only.
package io.appmetrica.analytics;

import android.content.Context;

public final class AppMetrica {
    public static AppMetricaConfig activeConfig;

    private AppMetrica() {
    }

    public static void activate(final Context context, final AppMetricaConfig config) {
        activeConfig = config;
    }
}
