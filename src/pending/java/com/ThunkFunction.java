/*
 * Packs one of three deferred actions into a single no-argument function chosen by kind, with
 * three untyped slots whose meaning depends on that kind; every branch returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThunkFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Slots are cast per kind, so objects of the wrong type throw ClassCastException, and any
        // kind other than 0 or 1 takes the default branch.
        switch (this.kind) {
            case 0:
                ((EventHandler2) this.first).dispatch(new Messages.Text((String) this.second, (String) this.third));
                return Unit.INSTANCE;
            // Kind 1 dispatches an error event built from the second slot before running the third
            // slot as a callback.
            case 1:
                ((EventHandler2) this.first).dispatch(new ErrorEvent((ChartStyle) this.second));
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            default:
                FundsController fundsController = (FundsController) this.first;
                FundsController fundsController2 = (FundsController) this.second;
                FunctionAdapter functionAdapter = (FunctionAdapter) this.third;
                // Both controllers are cleared before the adapter receives
                // DefaultProvider2.INSTANCE.
                fundsController.clear();
                fundsController2.clear();
                functionAdapter.accept(DefaultProvider2.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
