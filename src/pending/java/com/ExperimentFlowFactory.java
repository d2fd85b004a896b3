package com;

import org.jetbrains.annotations.NotNull;

public final class ExperimentFlowFactory extends AbstractFlowUseCase<TradeAction.PlaceOrder, TradeAction, ScreenEvent2> {

    @NotNull
    public final EditOrderInteractor config;

    public ExperimentFlowFactory(@NotNull EditOrderInteractor editOrderInteractor) {
        super(ReflectionHolder.createKotlinClass(TradeAction.PlaceOrder.class), false);
        this.config = editOrderInteractor;
    }

    @Override // com.AbstractFlowUseCase
    public final Object handleCommand2(HandlerContext context, Object obj) {
        TradeAction.PlaceOrder placeOrder = (TradeAction.PlaceOrder) obj;
        return new ActionFlow<>(new EditOrderHandleCommandSuspend(placeOrder, this, null));
    }
}
