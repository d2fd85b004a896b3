/*
 * Function that handles a Compose TextFieldValue by running ComposeStrings.filterInput with the
 * stored delimiter and regex. The filter's output goes to the consumer through a
 * DispatchingFunction. invoke always returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class ParsedRegexAction implements Function1 {
    public final char delimiter;
    public final Regex regex;
    public final Function1Consumer consumer;

    public ParsedRegexAction(char delimiter, Regex regex, Function1Consumer consumer) {
        this.delimiter = delimiter;
        this.regex = regex;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object p0) {
        androidx.compose.ui.text.input.TextFieldValue phoneInputEvent = (androidx.compose.ui.text.input.TextFieldValue) p0;
        // A new dispatching wrapper around the consumer is built on every invocation, so nothing
        // carries over between calls.
        DispatchingFunction function1 = new DispatchingFunction(2, this.consumer);
        ComposeStrings.filterInput(phoneInputEvent, this.delimiter, this.regex, function1);
        return Unit.INSTANCE;
    }
}
