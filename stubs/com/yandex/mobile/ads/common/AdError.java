// Stand-in for Yandex's AdError: why an ad could not be shown.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(final String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
