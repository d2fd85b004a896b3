/*
 * One-argument function that passes a DataStore, the captured separator and regex, and a kind-4
 * DispatchingFunction1 wrapped around the captured handler to ComposeStrings.splitByRegex, then
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class RegexSplitFunction implements Function1 {

    public final char separator;

    public final Regex pattern;

    public final FunctionCallback handler;

    public RegexSplitFunction(char separator, Regex pattern, FunctionCallback handler) {
        this.separator = separator;
        this.pattern = pattern;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        DataStore dataStore = (DataStore) obj;
        // A new wrapper is built on every call; none is kept between calls.
        DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(4, handler);
        ComposeStrings.splitByRegex(dataStore, separator, pattern, dispatchingFunction1);
        return Unit.INSTANCE;
    }
}
