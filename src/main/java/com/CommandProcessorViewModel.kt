/*
 * Holds the promo code store: it starts from an empty PromoCodeState, runs the reducer through a
 * TrackingReducer with the navigation tracker, sends commands to the load and apply handlers, and
 * is bound in init.
 */
package com

import androidx.lifecycle.ViewModel

class CommandProcessorViewModel(
        reducer: PromoCodeReducer,
        loadCommandHandler: PromoCodeLoadCommandHandler,
        applyPromoCodeCommandHandler: ApplyPromoCodeCommandHandler,
        navigationTracker: PromoCodeTracker,
        effectHandler: PromoCodeEffectHandler,
) : ViewModel() {

    val effectHandler = effectHandler

    val store: Store<PromoCodeState, PromoCodeAction, PromoCodeAction, Any, PromoCodeEffect> = Store<PromoCodeState, PromoCodeAction, PromoCodeAction, Any, PromoCodeEffect>(
            PromoCodeState(),
            TrackingReducer(reducer, navigationTracker),
            listOf(loadCommandHandler, applyPromoCodeCommandHandler)
    )

    init {
        store.bind(forViewModel())
    }

}
