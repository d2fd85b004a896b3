/*
 * A shared singleton Function1. Given a DismissibleHandler, it tells the handler's observing node
 * about a change, but only while the node is attached. It always returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissCallback extends LambdaBase implements Function1 {
    public static final DismissCallback instance;

    static {
        DismissCallback dismissCallback = new DismissCallback(1);
        instance = dismissCallback;
    }

    public DismissCallback(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DismissibleHandler dismissibleHandler = (DismissibleHandler) obj;
        if (dismissibleHandler.isDismissible()) {
            dismissibleHandler.state.onObservedChange();
        }
        return Unit.INSTANCE;
    }
}
