package com;

import org.jetbrains.annotations.NotNull;

public final class PriceIconAnimationReset extends AbstractUCUseCase<CMarketDetailsUiState.PriceEvent, CMarketDetailsUiState, MarketsAction> {

    @NotNull
    public final PriceAlertRepository stateHolder;

    public PriceIconAnimationReset(@NotNull PriceAlertRepository stateHolder) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CMarketDetailsUiState.PriceEvent.class), false);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object onUiStateChanged(Continuation continuation, Object input) {
        CMarketDetailsUiState.PriceEvent priceEvent = (CMarketDetailsUiState.PriceEvent) input;
        PriceAlertRepository repository = this.stateHolder;
        // The preference is cleared first, so a reader of the flow never sees false while the
        // stored flag is still true.
        repository.preferences.setFlag(false, false, "key_animate_price_icon_alert");
        ValueFlow animatePriceIconAlert = repository.animatePriceIconAlert;
        Boolean value = Boolean.FALSE;
        animatePriceIconAlert.getClass();
        animatePriceIconAlert.updateState(null, value);
        return UseCaseResult.INSTANCE;
    }
}
