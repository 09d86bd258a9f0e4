package app.core;

import java.util.List;

/**
 * One stored heartbeat key (the user agent) with the dates recorded under it.
 */
public final class HeartBeatInfo {

    public final String userAgent;
    public final List<String> dates;

    public HeartBeatInfo(final String userAgent, final List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }
}
