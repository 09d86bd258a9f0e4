/*
 * Static checks on the running app's environment, with no shared state between them.
 * isXposedDetected scans the current call stack for listed class and method names.
 * isPackageNameHashMismatch compares a SHA-256 hex digest of the bridge's package name with a
 * fixed value. hasBlacklistedApp decodes Base64 entries and looks for them among the hashes
 * PackageUtils returns for the package. The last two catch any exception and return true.
 */
package com.belromex.intrace;

import android.util.Base64;

import com.belromex.autodafe.AutodafeBridge;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pkg.PackageUtils;

import prefs.Prefs;

public class Class
{
	public static boolean isXposedDetected() {
		try {
			// Throwing and catching a fresh exception is how the method obtains the current
			// thread's stack trace to scan.
			throw new Exception();
		} catch (Exception e) {
			int zygoteInitCount = 0;
			for (StackTraceElement stackTraceElement : e.getStackTrace()) {
				if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
					zygoteInitCount++;
					// One ZygoteInit frame alone does not count; a second one in the same trace
					// returns true at once.
					if (zygoteInitCount == 2) {
						return true;
					}
				}
				if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2")
						&& stackTraceElement.getMethodName().equals("invoked")) {
					return true;
				}
				if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
						&& stackTraceElement.getMethodName().equals("main")) {
					return true;
				}
				if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
						&& stackTraceElement.getMethodName().equals("handleHookedMethod")) {
					return true;
				}
			}
			return false;
		}
	}

	private static String getAuf() {
        return "7e35805179c96f2c14471024415d88cfbf38c9c2e68641521741c9be8fc7c0db";
    }

	public static boolean isPackageNameHashMismatch() {
        try {
            Charset utf8charset = StandardCharsets.UTF_8;
            ByteBuffer byteBuffer = utf8charset.encode(AutodafeBridge.instance().getPackageName());
            byte[] array = new byte[byteBuffer.remaining()];
            byteBuffer.get(array);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(array);
            String s1 = "";
            StringBuilder s = new StringBuilder(s1);
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" and not a sign-extended value. A single digit gets a leading '0', so
                // each byte yields exactly two characters.
                String hexString = Integer.toHexString(0xFF & digest[i]);
                if (hexString.length() == 1) {
                    s.append('0');
                }
                s.append(hexString);
            }
            // True means the computed digest differs from getAuf's value. The comparison is
            // case-sensitive, and toHexString produces lowercase digits.
            return !s.toString().equals(getAuf());
        }
        catch (Exception e) {}
        // Any failure while encoding or hashing is treated as a mismatch.
        return true;
    }

    // Returns false when one of the listed hashes is found for this package
    public static boolean hasBlacklistedApp() {
		String[] encoded = {
			"YTVjZDIyMDViNWNjZDZlODYyOWI2YzJiY2QyNzFjYzE4Yjc2Yjg4OA==",
			"NTgzNzY2MTlmMmNkZmIwMmQ4NzIyZTQwZTFkNTEwM2E1YzZmYjczMg==",
			"Mzc0NGE5NTRiMmE5Y2NhYWJiN2E4OGViMzYzZGRlNzZmNGRkZjBjNA==",
		};

		// When the "res" preference is set, the check returns true before anything is decoded.
		if (Prefs.getBoolean("res")) return true;

		try {
			Set<String> blacklistedApps = new HashSet<>();
			for (String e : encoded) {
				// Decoded entries are upper-cased, so contains only matches hashes given in upper
				// case.
				blacklistedApps.add(new String(Base64.decode(e, 0)).toUpperCase());
			}

			ArrayList<String> pkgs = PackageUtils.getHashes(AutodafeBridge.instance(), AutodafeBridge.instance().getPackageName());

			for (String process : pkgs) {
				if (blacklistedApps.contains(process)) {
					return false;
				}
			}
		} catch (Throwable ignored) {
		}
		// Also reached when decoding or the hash lookup throws, so an error gives the same result
		// as finding no listed hash.
		return true;
	}
}
