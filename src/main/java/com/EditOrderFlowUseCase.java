/*
 * Handles PlaceOrder trade actions. Each one is wrapped, together with this use case, in a new
 * EditOrderHandleCommandSuspend and returned as an ActionFlow. The interactor is held in the
 * public field config.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;

public final class EditOrderFlowUseCase extends AbstractFlowUseCase<TradeAction.PlaceOrder, TradeAction, OrderAction> {

    @NotNull
    public final EditOrderInteractor config;

    public EditOrderFlowUseCase(@NotNull EditOrderInteractor editOrderInteractor) {
        super(Reflection.getOrCreateKotlinClass(TradeAction.PlaceOrder.class), false);
        this.config = editOrderInteractor;
    }

    @Override // com.AbstractFlowUseCase
    public final Object handleCommand2(Continuation context, Object obj) {
        // The cast throws if the base class hands over any other type.
        TradeAction.PlaceOrder placeOrder = (TradeAction.PlaceOrder) obj;
        return new ActionFlow<>(new EditOrderHandleCommandSuspend(placeOrder, this, null));
    }
}
