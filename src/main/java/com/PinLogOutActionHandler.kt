package com

import com.pellaza.coreSecurity.PinCredentials

/**
 * The PIN login's rules: digits fill the PIN up to the repository's length, a full PIN is checked
 * against the stored credentials, valid credentials unlock the session, a wrong PIN shakes the
 * dots, and too many wrong tries (or no stored credentials) sign the user out.
 */
class PinLogOutActionHandler(
    private val modeInteractor: PinRepository,
    private val attemptProcessorFactory: PinAccessProvider,
) : Reducer<PinLoginState, Any, Any, PinLogOutEffect> {

    override fun reduce(state: PinLoginState, event: Any): ReducerResult<PinLoginState, Any, PinLogOutEffect> = when (event) {
        is PinLogOutAction.Initialize ->
            if (event.logOutFlow) signOut(state.copy(pinIndicatorCount = modeInteractor.pinLength))
            else ReducerResult(state.copy(pinIndicatorCount = modeInteractor.pinLength), command = PinLogOutCommand.Init)
        PinLoginInit -> {
            attemptProcessorFactory.screenShown()
            ReducerResult(state)
        }
        is PinLogOutAction.Initialized ->
            if (event.hasCredentials) ReducerResult(state.copy(isBiometricEnabled = event.isBiometricEnabled))
            // Nothing is stored under a PIN: the PIN can unlock nothing, so the user signs in again.
            else signOut(state)
        is PinLogOutAction.DigitEntered -> {
            val typing = if (state.pinState == PinState.Failure) state.copy(pin = "", pinState = PinState.Idle) else state
            if (typing.pinState != PinState.Idle || typing.isLogoutInProgress || typing.pin.length >= typing.pinIndicatorCount) {
                ReducerResult(typing)
            } else {
                val pin = typing.pin + event.digit
                if (pin.length == typing.pinIndicatorCount) {
                    ReducerResult(typing.copy(pin = pin, pinState = PinState.Loading), command = NamedString(pin))
                } else {
                    ReducerResult(typing.copy(pin = pin))
                }
            }
        }
        PinLogOutAction.Erase ->
            if (state.pinState == PinState.Idle) ReducerResult(state.copy(pin = state.pin.dropLast(1)))
            else ReducerResult(state)
        PinLogOutAction.LogOutClicked -> if (state.isLogoutInProgress) ReducerResult(state) else signOut(state)
        PinLogOutAction.BiometricClicked -> ReducerResult(state, command = PinLogOutCommand.Biometric)
        is AttemptState.Valid -> ReducerResult(
            state.copy(credentials = event.credentials),
            command = PinLogOutCommand.Unlock(event.credentials),
        )
        AttemptState.Failed -> ReducerResult(state.copy(pin = "", pinState = PinState.Failure))
        AttemptState.AttemptsExpired -> signOut(state.copy(pin = "", pinState = PinState.Failure))
        PinLoginResult.Unlocked -> ReducerResult(state.copy(pinState = PinState.Success), effect = PinLogOutEffect.OpenApp)
        is PinLoginResult.UnlockFailed -> ReducerResult(
            state.copy(pin = "", pinState = PinState.Idle),
            effect = PinLogOutEffect.ShowError(event.message),
        )
        PinLoginResult.Empty -> ReducerResult(state.copy(pinState = PinState.Finished), effect = PinLogOutEffect.OpenAuth)
        is PinLoginResult.Error -> ReducerResult(
            state.copy(isLogoutInProgress = false),
            effect = PinLogOutEffect.ShowError(event.message),
        )
        PinLoginResult.BiometricUnavailable -> ReducerResult(state.copy(isBiometricEnabled = false))
        else -> ReducerResult(state)
    }

    private fun signOut(state: PinLoginState): ReducerResult<PinLoginState, Any, PinLogOutEffect> =
        ReducerResult(state.copy(isLogoutInProgress = true), command = DefaultResultHolder.INSTANCE)
}

/** The PIN pad's settings: the length of a PIN. */
class PinRepository {
    val pinLength: Int = 4

    /** The marker credentials a PIN-only check stores (CredentialStore2's "pin_check" type). */
    fun pinOnly() = PinCredentials()
}
