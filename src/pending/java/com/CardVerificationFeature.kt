/*
 * Sets up card verification on a store and starts the first load. The reducer is wrapped with the
 * metrics handler, and the command and effect handlers run alongside it. The saved handle and a
 * state key are passed to the store factory. The store is launched, then a Started action carrying
 * the card text is sent, but only while the state is still Loading.
 */
package com

import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.cardVerification.main.mvu.CardVerificationReducer
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import com.dorledor.cardVerification.main.mvu.CardVerificationUpdate

class CardVerificationFeature(
    savedStateHandle: SavedStateHandle,
    cardVerificationReducer: CardVerificationReducer,
    cardVerificationCommandHandler: CardVerificationCommandHandler,
    cardVerificationEffectHandler: CardVerificationEffectHandler,
    cardVerificationMetricsEffectHandler: CardVerificationMetricsEffectHandler,
    val cardVerificationStore: CardVerificationUpdate
) : CloseableViewModel() {

    /**
     * The card arrives as text under this key and is passed unchanged into the Started action.
     */
    private val jsonCard = savedStateHandle.a<String>("key_card_to_verify")
    val cardVerificationStateFlow = StoreFactory.create(
        CardVerificationState.Loading,
        TrackingReducer(
            cardVerificationReducer,
            cardVerificationMetricsEffectHandler
        ),
        listOf(cardVerificationCommandHandler, cardVerificationEffectHandler),
        savedStateHandle,
        "card_verification_state"
    )

    init {
        // Launches the store in viewModelScope before any action is sent to it.
        cardVerificationStateFlow.launch(viewModelScope)
        // Started is sent only while the state is Loading, so a store whose state has already
        // moved past Loading does not start verification again.
        if (cardVerificationStateFlow.stateFlow.value is CardVerificationState.Loading) {
            cardVerificationStateFlow.send(
                CardVerificationAction.Started(jsonCard)
            )
        }
    }

}
