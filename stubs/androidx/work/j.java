// Stand-in for WorkManager's ListenableWorker.Result.Failure (obfuscated j): the failed result of a work run.
package androidx.work;

public final class j {
}
