/*
 * Sets up the PIN log-out screen's store from injected handlers and starts it with the flow flag
 * read from saved state.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.PinLoginInteractor as PinLockHandler
import com.PinLoginState as PinLogOutState
import com.namedStore as Store

class PinLogOutViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    inputHandler: PinInputHandler,
    pinRepository: PinRepository,
    attemptHandler: PinAttemptHandler,
    attemptStateMapper: AttemptStateMapper,
    lockHandler: PinLockHandler,
    biometricCommandHandler: PinBiometricCommandHandler,
    accessProvider: PinAccessProvider,
    logOutConfig: PinLogOutConfig
) : ViewModel() {

    private val config: PinLogOutConfig = logOutConfig

    /** The destination's effect handler (navigation, sign-out, errors). */
    val effectHandler: PinLogOutConfig get() = config

    val store = Store(
        initialState  = PinLogOutState(),
        actionHandler = PinLogOutActionHandler(
            modeInteractor          = pinRepository,
            attemptProcessorFactory = accessProvider,
        ),
        evolvers = listOf(
            inputHandler,
            attemptStateMapper,
            attemptHandler,
            lockHandler,
            biometricCommandHandler,
        ),
    )

    init {
        // A missing or null saved value falls back to false.
        val initializeArgument = savedStateHandle.get<Boolean>("key_pin_log_out_flow") ?: false
        // The store is bound to this ViewModel's scope before the first dispatch, so Initialize is
        // handled with that scope in place.
        store.bindScope(StoreScope.create(this))
        store.dispatch(PinLogOutAction.Initialize(initializeArgument))
    }
}
