/*
 * Handles ProductUi.PriceEvent commands by turning off the price-alert icon animation. It writes
 * false to preferences, pushes false into the repository's live flow, and returns a no-op action.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public final class PriceIconAnimationReset extends CommandHandler<ProductUi.PriceEvent, ProductUi, MarketsAction> {

    @NotNull
    public final PriceAlertRepository stateHolder;

    public PriceIconAnimationReset(@NotNull PriceAlertRepository stateHolder) {
        // Passes the Kotlin class of ProductUi.PriceEvent and false to CommandHandler.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductUi.PriceEvent.class), false);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object handleCommand(ProductUi.PriceEvent input, Continuation<? super MarketsAction> continuation) {
        ProductUi.PriceEvent priceEvent = input;
        PriceAlertRepository repository = this.stateHolder;
        // Stores false under "key_animate_price_icon_alert" so that the animation stays off after
        // a restart. The flow update that follows changes the current in-memory state.
        repository.getPreferences().putBoolean(false, false, "key_animate_price_icon_alert");
        MutableStateFlow<Boolean> animatePriceIconAlert = repository.getAnimatePriceIconAlertFlow();
        Boolean value = Boolean.FALSE;
        animatePriceIconAlert.getClass();
        animatePriceIconAlert.setValue(value);
        // The command produces no follow-up action.
        return ActionNoOp.INSTANCE;
    }
}
