// Stand-in for Yandex's AdRequestError: a load failure code and description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    /** Result of every Yandex load unless a test sets loadSucceeds. */
    public static boolean loadSucceeds = false;
    /** Code reported on a failed load (3: no fill). */
    public static int failureCode = 3;

    private final int code;
    private final String description;

    public AdRequestError(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError(" + code + ", " + description + ")";
    }
}
