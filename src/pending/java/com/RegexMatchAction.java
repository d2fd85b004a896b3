/*
 * Function that, given a DataStore, runs ComposeStrings.matchRegex with the stored delimiter and
 * pattern. The stored handler is passed wrapped in a DispatchFunction12 built with the value 5,
 * and the function returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class RegexMatchAction implements Function1 {
    public final char delimiter;
    public final Regex pattern;
    public final Function1Consumer handler;

    public RegexMatchAction(char c, Regex regex, Function1Consumer function1Consumer) {
        this.delimiter = c;
        this.pattern = regex;
        this.handler = function1Consumer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DataStore dataStore = (DataStore) obj;
        DispatchFunction12 dispatchFunction12 = new DispatchFunction12(5, this.handler);
        ComposeStrings.matchRegex(dataStore, this.delimiter, this.pattern, dispatchFunction12);
        return Unit.INSTANCE;
    }
}
