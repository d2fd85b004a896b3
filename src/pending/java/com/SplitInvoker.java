/*
 * A one-argument function that takes a DataStore and passes it, with the stored character, regex
 * and callback, to ComposeStrings.split, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class SplitInvoker implements Function1 {

    public final char frameTimeOffset;
    public final Regex pattern;
    public final FunctionCallback callback;

    public SplitInvoker(char c, Regex regex, FunctionCallback functionCallback) {
        this.frameTimeOffset = c;
        this.pattern = regex;
        this.callback = functionCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DataStore dataStore = (DataStore) obj;
        // The callback is wrapped in a CallbackAdapter built with 4 before being handed on.
        ComposeStrings.split(dataStore, this.frameTimeOffset, this.pattern, new CallbackAdapter(4, this.callback));
        return Unit.INSTANCE;
    }
}
