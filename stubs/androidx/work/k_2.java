// Stand-in for WorkManager's ListenableWorker.Result.Retry (obfuscated k_2): the result asking for a later retry.
package androidx.work;

public final class k_2 {
}
