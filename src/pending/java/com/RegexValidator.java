/*
 * Function that, applied to an ActionScope, registers a regex rule with the stored delimiter and
 * pattern. The rule's effect is the handler wrapped in a CaseDispatchFunction with case 2.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class RegexValidator implements Function1 {

    public final ObserverFunctionAdapter handler;
    public final char delimiter;
    public final Regex pattern;

    public RegexValidator(char delimiter, Regex regex, ObserverFunctionAdapter observerFunctionAdapter) {
        this.delimiter = delimiter;
        this.pattern = regex;
        this.handler = observerFunctionAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActionScope scope = (ActionScope) obj;
        // Each invocation creates a new wrapper around the same handler.
        CaseDispatchFunction effect = new CaseDispatchFunction(2, this.handler);
        ComposeStrings.addRegexRule(scope, this.delimiter, this.pattern, effect);
        return Unit.INSTANCE;
    }
}
