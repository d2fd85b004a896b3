/*
 * Single-argument callback that wraps its argument in an event, passes it to eventHandler and
 * returns Unit. Selector 0 treats the argument as a ResourceState and sends a DataRetry. Any other
 * selector treats it as a PeriodFilter and sends an Event.Period.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper7 implements Function1 {
    public final int selector;
    public final EventHandler2 eventHandler;

    public ResultMapper7(EventHandler2 eventHandler, int i) {
        this.selector = i;
        this.eventHandler = eventHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                ResourceState resourceState = (ResourceState) obj;
                DataRetry dataRetry = new DataRetry(resourceState);
                this.eventHandler.handle(dataRetry);
                return Unit.INSTANCE;
            }
            default: {
                PeriodFilter periodFilter = (PeriodFilter) obj;
                Event.Period period = new Event.Period(periodFilter);
                this.eventHandler.handle(period);
                return Unit.INSTANCE;
            }
        }
    }
}
