package com

import com.pellaza.coreSecurity.ValidCredentials

/** The PIN entry's check result that drives the dots: nothing yet, right, wrong. */
enum class PinInputState { Idle, Success, Fail }

/**
 * The PIN setup / change state: the PIN being typed, the first entry of the new PIN ([confirm]),
 * the step, the mismatched repeats, and the credentials to save under the new PIN.
 */
data class PinSetupState(
    val pin: String = "",
    val input: PinInputState = PinInputState.Idle,
    val confirm: String = "",
    val step: PinStep = PinStep.SETUP_NEW_PIN_FIRST,
    val attempts: Int = 0,
    val credentials: ValidCredentials? = null,
) {
    enum class PinStep { SETUP_OLD_PIN, SETUP_NEW_PIN_FIRST, SETUP_NEW_PIN_REPEAT }
}

/** What the PIN setup screen and its command handler send to PinSetupReducer. */
sealed interface ReducerAction {
    /** No credentials are stored (nothing to change). */
    data object NoStored : ReducerAction

    /** The current PIN opened the stored credentials (they are saved again under the new PIN). */
    data class BiometricVerificationSuccess(val credentials: ValidCredentials) : ReducerAction

    /** The current PIN did not open the stored credentials. */
    data object BiometricVerificationRequest : ReducerAction

    /** The new PIN was saved. */
    data object BiometricVerificationCancel : ReducerAction

    /** Saving failed. */
    data object BiometricVerificationFatalError : ReducerAction
}

/** Credentials are stored already: the setup has nothing to do. */
data object StoredLoaded : ReducerAction

data class StoredLoadedUpdated(val storedCredentials: String) : ReducerAction

/** A full PIN was typed. */
data class EnterPin(val pin: String) : ReducerAction

/** The dots finished showing the check result (right or wrong). */
data object PinReceivedSuccessfully : ReducerAction

/** PinSetupReducer's work: check the current PIN, or save the credentials (SaveNewPin) under the new one. */
interface PinSetupOperation

data class DeregisterStoredCredentials(val pin: String) : PinSetupOperation

/** PinSetupReducer's effects: the flow is done (leave the screen), the new PIN was saved. */
sealed interface PinSetupEffect {
    data object NavigateChangePin : PinSetupEffect
    data object PinSaved : PinSetupEffect
}
