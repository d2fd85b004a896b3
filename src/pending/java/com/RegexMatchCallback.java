/*
 * Function object that passes a DataStore argument, a captured delimiter and regex, and a wrapped
 * callback target to ComposeStrings.applyPattern.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class RegexMatchCallback implements Function1 {
    public final int kind;
    public final MatchTarget callbackTarget;
    public final char delimiter;
    public final Regex pattern;

    /**
     * Parameter order differs from field order, with kind passed last.
     */
    public RegexMatchCallback(char delimiter, Regex pattern, MatchTarget callbackTarget, int kind) {
        this.kind = kind;
        this.delimiter = delimiter;
        this.pattern = pattern;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast the argument to DataStore and return Unit, differing only in the
        // wrapper: kind 0 uses DispatchingFunction1 with 3, and any other kind uses
        // DispatchFunction1 with 4.
        switch (this.kind) {
            case 0:
                DataStore clientConfig = (DataStore) obj;
                DispatchingFunction1 collect = new DispatchingFunction1(3, this.callbackTarget);
                ComposeStrings.applyPattern(clientConfig, this.delimiter, this.pattern, collect);
                return Unit.INSTANCE;
            default:
                // Other kinds need a Function1Consumer target, or this cast throws
                // ClassCastException.
                Function1Consumer function1Consumer = (Function1Consumer) this.callbackTarget;
                final DataStore remoteValuesMap = (DataStore) obj;
                DispatchFunction1 dispatchFunction1 = new DispatchFunction1(4, function1Consumer);
                ComposeStrings.applyPattern(remoteValuesMap, this.delimiter, this.pattern, dispatchFunction1);
                return Unit.INSTANCE;
        }
    }
}
