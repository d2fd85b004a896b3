/*
 * Handles the Cancel trade action by returning whatever PriceAlertFlags builds from this handler,
 * which exposes the price-alert repository.
 */
package com;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SettingsQueryHandler extends AbstractFlowUseCase<TradeAction.Cancel, TradeAction, OrderAction> {

    @NotNull
    public final PriceAlertRepository repository;

    public SettingsQueryHandler(@NotNull PriceAlertRepository priceAlertRepository) {
        // Binds this handler to the Cancel action class, with the base-class flag set to true.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.Cancel.class), true);
        this.repository = priceAlertRepository;
    }

    @Override
    public final Object handleCommand2(Continuation continuation, Object obj) {
        // The cast fails for any other message type, but the message content is not used further.
        TradeAction.Cancel cancel = (TradeAction.Cancel) obj;
        return PriceAlertFlags.of(this);
    }
}
