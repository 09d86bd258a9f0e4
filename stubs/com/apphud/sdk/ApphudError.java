// Stand-in for Apphud's ApphudError: a message and an optional billing error code.
package com.apphud.sdk;

public class ApphudError extends Exception {
    private final Integer errorCode;

    public ApphudError(final String message, final Integer errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String description() {
        return getMessage();
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
