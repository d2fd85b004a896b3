/*
 * A Function1 that captures a key, a mode, a value source, a callback and a scope. When invoked
 * with a string, it forwards that string along with all of them to StringInputActions.apply and
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringActionInvoker implements Function1 {
    public final String key;
    public final ActionScope scope;
    public final int mode;
    public final ValueSource source;

    public final Function1<String, Unit> callback;

    public StringActionInvoker(String key, int mode, ValueSource source, Function1<? super String, Unit> callback, ActionScope scope) {
        this.key = key;
        this.mode = mode;
        this.source = source;
        this.callback = (Function1<String, Unit>) callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument must be a String or null; any other type makes this cast throw a
        // ClassCastException.
        String requestKey = (String) result;

        Function1<String, Unit> callback = this.callback;
        ActionScope scope = this.scope;

        StringInputActions.apply(key, mode, source, callback, scope, requestKey);
        return Unit.INSTANCE;
    }
}
