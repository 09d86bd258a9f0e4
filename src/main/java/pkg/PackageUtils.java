/*
 * Reads the signing certificates the package manager reports for a package and returns each one as
 * an uppercase hexadecimal SHA-1 string, in the order given.
 */
package pkg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Package details for the integrity checks.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** Uppercase hex SHA-1 of each signing certificate of the package. */
    public static ArrayList<String> getHashes(final Context context, final String packageName) throws Exception {
        final ArrayList<String> hashes = new ArrayList<>();
        final Signature[] signatures = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        // No signatures gives an empty list; an unknown package name throws from getPackageInfo.
        if (signatures != null) {
            for (final Signature signature : signatures) {
                final StringBuilder hex = new StringBuilder();
                for (final byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) {
                    // %02X pads each byte to two digits, so a 20-byte SHA-1 digest becomes 40
                    // characters.
                    hex.append(String.format("%02X", b));
                }
                hashes.add(hex.toString());
            }
        }
        return hashes;
    }
}
