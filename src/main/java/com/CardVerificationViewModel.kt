package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.cardVerification.main.mvu.Action
import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.cardVerification.main.mvu.CardVerificationReducer
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import com.pellaza.documents.ui.PickDocumentDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/**
 * The card verification screen's view model: a store over [CardVerificationReducer] whose commands
 * (load the card to verify, submit its documents) the [handlers] carry out. [handle] holds the
 * screen's arguments: "key_card_to_verify", the card (null: the card waiting for verification is loaded).
 */
class CardVerificationViewModel(
    handle: SavedStateHandle,
    reducer: CardVerificationReducer,
    handlers: List<StoreHandler<Any, CardVerificationAction>>,
    val effectHandler: CardVerificationUiEffectHandler,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val store: Store<CardVerificationState, CardVerificationAction, CardVerificationAction, Any, Action> =
        Store(
            CardVerificationState.Loading,
            reducer as Reducer<CardVerificationState, CardVerificationAction, Any, Action>,
            handlers,
        )

    init {
        store.launch(viewModelScope)
        store.dispatch(CardVerificationAction.Started(handle.get<String>("key_card_to_verify")))
    }
}

/** The screen's one-off actions: a toast, leaving the screen, the document picker. */
class CardVerificationUiEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: Action) {
        when (effect) {
            is Action.ShowToast -> toasts.onStatus(effect.message)
            Action.CloseScreen -> navigationState.regular.pop()
            // The picker sheet hands the picked file back through DestinationResults.
            Action.ShowPickDocumentBottomSheet -> navigationState.bottomSheet.navigate(PickDocumentDestination())
        }
    }
}
