// Stand-in for Yandex's AdRequestConfiguration: the ad unit id of a load.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    private final String adUnitId;

    AdRequestConfiguration(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Keeps only the ad unit id; Yandex's builder also takes targeting.
     */
    public static class Builder {
        private final String adUnitId;

        public Builder(final String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
