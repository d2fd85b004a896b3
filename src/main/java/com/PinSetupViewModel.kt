package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.auth.maintenance.MaintenanceDestination
import com.pellaza.coreSecurity.PinCredentials
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * The PIN setup after a sign-in or sign-up: the new PIN twice, then the sign-in's credentials
 * (PendingCredentials; a sign-in that left none gets the PIN-only check) are saved under it.
 */
class PinSetupViewModel(
    handle: SavedStateHandle,
    reducer: PinSetupReducer,
    commandHandler: PinSetupCommandHandler,
    pendingCredentials: PendingCredentials,
    val effectHandler: PinSetupRouter,
) : ViewModel() {

    /** Opened by a sign-up (true) or a sign-in (false). */
    val registration: Boolean = handle.get<Boolean>("REGISTRATION_ARG_KEY") ?: false

    val store: Store<PinSetupState, ReducerAction, ReducerAction, PinSetupOperation, PinSetupEffect> = Store(
        PinSetupState(
            step = PinSetupState.PinStep.SETUP_NEW_PIN_FIRST,
            credentials = pendingCredentials.credentials ?: PinCredentials(),
        ),
        reducer,
        listOf(commandHandler),
    )

    init {
        store.launch(viewModelScope)
    }
}

/**
 * The PIN setup's effect handler: done -> the app's start check, without asking for the PIN just
 * set (it opens the signed-in part).
 */
class PinSetupRouter(private val navigationState: NavigationState) {
    fun handleEffect(effect: PinSetupEffect) {
        when (effect) {
            PinSetupEffect.NavigateChangePin -> navigationState.controller.replaceAll(MaintenanceDestination(skipOnAir = true))
            // The screen is left at once (NavigateChangePin comes first): nothing more to show.
            PinSetupEffect.PinSaved -> Unit
        }
    }
}
