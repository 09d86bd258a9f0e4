// Stand-in for Google UMP's FormError: an error code and message from a consent update or form.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(final int errorCode, final String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
