/*
 * Checks a permission against this process's own pid and uid, returning the platform's granted or
 * denied code.
 */
package compat;

import android.content.Context;

/**
 * Runtime permission check: 0 when granted, -1 when not.
 */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    public static int checkSelfPermission(final Context context, final String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
