/*
 * Zero-argument callback that writes one value, chosen by kind, to an ObservableState.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int kind;
    public final ObservableState state;

    public StateSetter(ObservableState observableState, int i) {
        this.kind = i;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        ObservableState observableState = this.state;
        switch (this.kind) {
            case 0:
                // Kind 0 flips the current Boolean, 1 sets true and 2 sets false; for kind 0 the
                // state must hold a non-null Boolean or it throws. Any other kind stores
                // PositionFilter.CLOSED.
                observableState.setValue(Boolean.valueOf(!((Boolean) observableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                observableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                observableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                observableState.setValue(DealContract.PositionFilter.CLOSED);
                return Unit.INSTANCE;
        }
    }
}
