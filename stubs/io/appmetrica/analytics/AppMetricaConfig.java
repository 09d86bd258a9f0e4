// Stand-in for AppMetrica's AppMetricaConfig: holds the API key.
package io.appmetrica.analytics;

public class AppMetricaConfig {
    public final String apiKey;

    AppMetricaConfig(final String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(final String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Keeps only the API key; AppMetrica's builder has more, like withLogs.
     */
    public static class Builder {
        private final String apiKey;

        Builder(final String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
