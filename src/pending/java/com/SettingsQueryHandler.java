package com;

import org.jetbrains.annotations.NotNull;

public final class SettingsQueryHandler extends AbstractFlowUseCase<TradeAction.Cancel, TradeAction, ScreenEvent2> {

    @NotNull
    public final PriceAlertRepository repository;

    public SettingsQueryHandler(@NotNull PriceAlertRepository priceAlertRepository) {
        super(ReflectionHolder.createKotlinClass(TradeAction.Cancel.class), true);
        this.repository = priceAlertRepository;
    }

    @Override
    public final Object createFlow(SuspendContinuation continuation, Object obj) {
        TradeAction.Cancel cancel = (TradeAction.Cancel) obj;
        return new ActionFlow<>(new PriceAlertUpdatesSuspend(this, null));
    }
}
