/*
 * Function that takes a DataStore and applies the stored separator and regex to it through
 * ComposeStrings.applyPattern, reporting through the stored callback, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class CharRegexHandler implements Function1 {
    public final char separator;
    public final Regex pattern;
    public final FunctionCallback handler;

    public CharRegexHandler(char c, Regex regex, FunctionCallback functionCallback) {
        this.separator = c;
        this.pattern = regex;
        this.handler = functionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        DataStore dataStore = (DataStore) obj;
        // A new CallbackAdapter of kind 1 wraps the callback on every call, so invocations never
        // share an adapter.
        CallbackAdapter adapter = new CallbackAdapter(this.handler, 1);
        ComposeStrings.applyPattern(dataStore, this.separator, this.pattern, adapter);
        return Unit.INSTANCE;
    }
}
