// Stand-in for a WorkManager class (obfuscated n_2) that the app only carries as a value (OffloadReport.format).
package androidx.work;

public class n_2 {
}
