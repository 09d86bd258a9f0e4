/*
 * Holds one shared static instance, created with a fixed tag string.
 */
package review;

import androidx.emoji2.text.q_2;

public abstract class VerificationUtils {
    public static final q_2 LOG = new q_2("PhoneskyVerificationUtils");
}
