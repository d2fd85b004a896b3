/*
 * Adapts a one-argument callback: each InputValue it receives becomes an InputChange paired with
 * the current inputs.tp value and sent to the consumer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemInvoker implements Function1 {
    public final Function1Consumer consumer;
    public final TpSlInputs inputs;

    public ListItemInvoker(Function1Consumer function1Consumer, TpSlInputs tpSlInputs) {
        this.consumer = function1Consumer;
        this.inputs = tpSlInputs;
    }

    @Override
    public final Object invoke(Object obj) {
        InputValue inputValue = (InputValue) obj;
        // tp is read on each call, so every change carries the value current at that moment.
        InputChange change = new InputChange(inputValue, this.inputs.tp.value, true, 24);
        this.consumer.accept(change);
        return Unit.INSTANCE;
    }
}
