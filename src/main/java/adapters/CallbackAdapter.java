package adapters;

import cache.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

/**
 * Apphud result callback; runs cache.CallbackDispatcher with the same target and kind
 * (11 restore, 12 purchase). CallbackDispatcher is a final Kotlin class, so this wraps it.
 */
public final class CallbackAdapter implements Function1 {

    public final CallbackDispatcher dispatcher;

    public CallbackAdapter(Object target, int kind) {
        this.dispatcher = new CallbackDispatcher(target, kind);
    }

    @Override
    public Object invoke(Object result) {
        return dispatcher.invoke(result);
    }
}
