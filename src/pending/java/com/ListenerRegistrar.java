/*
 * Function that, given a RequestSender, adds one ComposableBlock per ChartStyle entry. Each block
 * wraps a ChartTypeSelectorLambda bound to that entry and to the shared source, action and
 * onFinish.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistrar implements Function1 {
    public final ChartStyle source;
    public final Function1 action;
    public final Function0 onFinish;

    public ListenerRegistrar(ChartStyle source, Function1 action, Function0 onFinish) {
        this.source = source;
        this.action = action;
        this.onFinish = onFinish;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RequestSender requestSender = (RequestSender) obj;
        // Entries are visited in declaration order, so the blocks are added in that order; every
        // block uses the same key, -339587491.
        for (ChartStyle chartStyle : (Iterable<ChartStyle>) ChartStyle.entries) {
            ChartTypeSelectorLambda selector = new ChartTypeSelectorLambda(chartStyle, this.source, this.action, this.onFinish);
            requestSender.add(new ComposableBlock(true, -339587491, selector));
        }
        return Unit.INSTANCE;
    }
}
