// Stand-in for Play Core's review service client (obfuscated name f_2): binds only to an installed Play Store.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.emoji2.text.q_2;

import u7.k_2;

public final class f_2 {
    public static final q_2 c = new q_2("ReviewService");

    /** The service connection; null when the Play Store is missing or not a system app. */
    public final k_2 a;
    /** This app's package name. */
    public final String b;

    public f_2(final Context context) {
        this.b = context.getPackageName();
        this.a = isPlayStoreInstalled(context)
                ? new k_2(context, c, "AppReviewService",
                        new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"))
                : null;
    }

    private static boolean isPlayStoreInstalled(final Context context) {
        try {
            final ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.android.vending", 0);
            return info.enabled && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
