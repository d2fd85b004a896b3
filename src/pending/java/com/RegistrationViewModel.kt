/*
 * Wires the registration screen's store from a tracking reducer and three request and command
 * handlers, with touch mode restored from saved state. Construction starts the store in
 * viewModelScope, then dispatches the keyboard init event.
 */
package com

class RegistrationViewModel(
    repository: RegistrationRepository,
    pinCredentialsHandler: PinCredentialsHandler,
    pinSetupBiometricCommandHandler: PinSetupBiometricCommandHandler,
    accountsRequestHandler: AccountsRequestHandler,
    savedStateHandle: SavedStateHandle,
    touchModeListener: TouchModeListener,
    val navigator: RegistrationNavigator,
) : CloseableViewModel() {
    /**
     * Touch mode is read from saved state under REGISTRATION_ARG_KEY and falls back to false when
     * no value is stored.
     */
    val store = Store<RegistrationState, RegistrationEvent, RegistrationEvent, Any, RegistrationAction>(
        RegistrationState(isTouchModeEnabled = savedStateHandle.get<Boolean>("REGISTRATION_ARG_KEY") ?: false),
        TrackingReducer(repository = repository, touchModeListener = touchModeListener),
        listOf(
            pinCredentialsHandler,
            pinSetupBiometricCommandHandler,
            accountsRequestHandler,
        )
    )

    init {
        // The store is started before the first dispatch so the keyboard init event is handled
        // within viewModelScope.
        store.start(viewModelScope)
        // The with block only passes the event itself to dispatch.
        with(RegistrationEvent.InitKeyboardEvent) {
            store.dispatch(this)
        }
    }
}
