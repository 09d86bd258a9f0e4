// Stand-in for Crashlytics' workers (obfuscated name m9.f_2); b is the disk-write worker.
package m9;

public final class f_2 {
    public final CrashlyticsWorker b = new CrashlyticsWorker();
}
