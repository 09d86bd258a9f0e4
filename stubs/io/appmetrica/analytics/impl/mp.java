// Stand-in for an obfuscated AppMetrica/Crashlytics task: kind 6 ends a pending key write by clearing its slot.
package io.appmetrica.analytics.impl;

import java.util.concurrent.atomic.AtomicReference;

public class mp implements Runnable {
    public final Object target;
    public final int kind;

    public mp(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6 && target instanceof cache.Editor) {
            final Object pending = ((cache.Editor) target).getWritten();
            if (pending instanceof AtomicReference) {
                ((AtomicReference<?>) pending).set(null);
            }
        }
    }
}
