/*
 * ValueHandler adapts a one-argument callback: each invoke forwards the incoming string, with the
 * label, flags, target, callback and session captured at construction, to
 * InputFieldActions.onValueChanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueHandler implements Function1 {
    public final String label;
    public final Function1<String, Unit> callback;
    public final InputTarget target;
    public final int flags;
    public final InputSession session;

    public ValueHandler(String str, int i, InputTarget inputTarget, Function1<? super String, Unit> function1, InputSession inputSession) {
        this.label = str;
        this.flags = i;
        this.target = inputTarget;
        this.callback = (Function1<String, Unit>) function1;
        this.session = inputSession;
    }

    @Override
    public final Object invoke(Object obj) {
        InputFieldActions.onValueChanged(this.label, this.flags, this.target, this.callback, this.session, (String) obj);
        return Unit.INSTANCE;
    }
}
