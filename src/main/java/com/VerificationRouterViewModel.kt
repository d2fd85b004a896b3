/*
 * Creates the verification router store, starting from the Initial state, with the producer and
 * one command handler. It binds the store to the view model's scope and then sends Init, built
 * from saved-state flags.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.InitVerificationRouterCommandHandler as VerificationRouterMiddleware

class VerificationRouterViewModel(
    savedStateHandle: SavedStateHandle,
    producer: VerificationRouterProducer,
    lifecycler: VerificationRouterMiddleware,
    val viewModel: VerificationRouterPresenter
) : ViewModel() {

    val flow: Store<VerificationRouterState, VerificationRouterAction, VerificationRouterAction, Any, VerificationRouterEffect> =
        Store(
            VerificationRouterState.Initial,
            producer,
            listOf(lifecycler)
        )

    init {
        flow.bind(viewModelScope(this))

        // When a key is missing, the card verification check defaults to on, and the accepted
        // status and deeplink flags default to off.
        flow.send(
            VerificationRouterAction.Init(
                shouldCheckCardVerification = savedStateHandle["KEY_SHOULD_CHECK_CARD_VERIFICATION"] ?: true,
                showAcceptedStatus = savedStateHandle["KEY_CAN_SHOW_ACCEPT_STATUS"] ?: false,
                isFromDeeplink = savedStateHandle["KEY_IS_FROM_DEEPLINK"] ?: false
            )
        )
    }
}
