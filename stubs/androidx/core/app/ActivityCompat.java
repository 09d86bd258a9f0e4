// Stand-in for androidx.core's ActivityCompat: hands on to the framework activity.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static int checkSelfPermission(final Context context, final String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRequestPermissionRationale(final Activity activity, final String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * No check here; AndroidX throws on null or empty permission entries.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
