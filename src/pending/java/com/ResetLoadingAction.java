/*
 * A deferred action that asks the sink to select the stored symbol and then clears a boolean state
 * to false. It returns Unit so it can serve as a Function0.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingAction implements Function0 {
    public final EventHandler2 sink;
    public final MarketsState.SymbolRef request;
    public final MutableValue state;

    public ResetLoadingAction(EventHandler2 sink, MarketsState.SymbolRef request, MutableValue state) {
        this.sink = sink;
        this.request = request;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The event is sent first. If send throws, the state keeps its current value.
        this.sink.send(new ActionSelectSymbol(this.request));
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
