package com

import androidx.lifecycle.viewModelScope

class TradingViewModel(
    environment: TradingEnvironment,
    attachPartnerCommandHandler: AttachPartnerCommandHandler,
    val router: TradingRouter
) : CloseableViewModel() {

    /**
     * This is the only command handler that the store receives.
     */
    val store = Store<TradingState, TradingAction, TradingAction, Any, TradingEffect>(
        TradingState(0),
        environment,
        listOf(attachPartnerCommandHandler)
    )

    init {
        // The store's work is tied to viewModelScope, so it stops when the ViewModel is cleared.
        store.start(viewModelScope)
    }
}
