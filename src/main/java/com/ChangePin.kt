package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.Flow

/**
 * The change-PIN screen's view model (ChangePinDestination; ServiceFactory case 20): the PIN setup's
 * rules (PinSetupReducer) started at the current PIN's check; the stored credentials are then saved
 * under the new PIN (PinSetupCommandHandler).
 */
class MviViewModel(
    reducer: PinSetupReducer,
    commandHandler: PinSetupCommandHandler,
    val effectHandler: ChangePinRouter,
) : ViewModel() {

    val bindings: Store<PinSetupState, ReducerAction, ReducerAction, PinSetupOperation, PinSetupEffect> = Store(
        PinSetupState(step = PinSetupState.PinStep.SETUP_OLD_PIN),
        reducer,
        listOf(commandHandler),
    )

    init {
        bindings.launch(viewModelScope)
    }
}

/** A store's effects under the name the change-PIN screen reads them. */
val <State, Effect> Store<State, *, *, *, Effect>.effect: Flow<Effect> get() = effects

/** The change-PIN screen's effects: once the new PIN is saved the screen closes. */
class ChangePinRouter(private val navigationState: NavigationState) {
    fun handleEffect(effect: PinSetupEffect) {
        when (effect) {
            PinSetupEffect.NavigateChangePin -> navigationState.regular.pop()
            // NavigateChangePin comes first and has closed the screen.
            PinSetupEffect.PinSaved -> Unit
        }
    }
}
