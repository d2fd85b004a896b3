/*
 * Flow use case registered for PriceAlertsAction.Reset. Handling it switches off the price-icon
 * alert animation in stored preferences and in the repository's state flow, then returns
 * UnitResult.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PriceIconAlertHandler extends AbstractFlowUseCase<PriceAlertsAction.Reset, PriceAlertsAction, PriceAlertsState> {
    @NotNull
    public final PriceAlertRepository viewModel;

    @Override
    public final Object handle(Continuation continuation, Object obj) {
        PriceAlertRepository priceAlertRepository = this.viewModel;
        // The flag under "key_animate_price_icon_alert" is written first, so the stored value and
        // the flow both read false afterwards.
        priceAlertRepository.preferences.putFlag(false, false, "key_animate_price_icon_alert");
        MutableStateFlow mutableStateFlow = priceAlertRepository.animatePriceIconAlertFlow;
        Boolean bool = Boolean.FALSE;
        // getClass() acts only as a null check: a null flow throws NullPointerException before
        // updateState.
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, bool);
        return UnitResult.INSTANCE;
    }

    public PriceIconAlertHandler(@NotNull PriceAlertRepository repository) {
        // The Reset class passed to super ties this handler to that action type.
        super(ReflectionHolder.createKotlinClass(PriceAlertsAction.Reset.class), false);
        this.viewModel = repository;
    }
}
