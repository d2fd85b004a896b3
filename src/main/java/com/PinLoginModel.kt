package com

import com.pellaza.coreSecurity.ValidCredentials

/** The PIN pad's dots: typing (Idle), checking (Loading), right (Success), wrong (Failure), leaving (Finished). */
sealed interface PinState {
    data object Idle : PinState
    data object Loading : PinState
    data object Success : PinState
    data object Failure : PinState
    data object Finished : PinState
}

/** What the PIN login screen and its command handlers send to its store (PinLogOutActionHandler). */
sealed interface PinLogOutAction {
    /** The view model's start; [logOutFlow] = the screen was opened to sign out. */
    data class Initialize(val logOutFlow: Boolean) : PinLogOutAction
    data class DigitEntered(val digit: Char) : PinLogOutAction
    data object Erase : PinLogOutAction
    data object LogOutClicked : PinLogOutAction
    data object BiometricClicked : PinLogOutAction

    /** PinInputHandler's answer: whether credentials are stored under a PIN at all. */
    data class Initialized(val hasCredentials: Boolean, val isBiometricEnabled: Boolean) : PinLogOutAction
}

/** The screen was shown (sent by the destination each time it enters composition). */
data object PinLoginInit : PinLogOutAction

/** AttemptStateMapper's answer for an entered PIN. */
sealed interface AttemptState : PinLogOutAction {
    class Valid(val credentials: ValidCredentials) : AttemptState

    object Failed : AttemptState

    object AttemptsExpired : AttemptState
}

/** The answers of the unlock (PinAttemptHandler) and the sign-out (PinLoginInteractor). */
sealed interface PinLoginResult : PinLogOutAction {
    /** Signed out. */
    data object Empty : PinLoginResult
    data class Error(val message: String) : PinLoginResult
    data object Unlocked : PinLoginResult
    data class UnlockFailed(val message: String) : PinLoginResult
    data object BiometricUnavailable : PinLoginResult
}

/** The PIN login store's commands besides NamedString (check a PIN) and DefaultResultHolder (sign out). */
sealed interface PinLogOutCommand {
    data object Init : PinLogOutCommand
    data class Unlock(val credentials: ValidCredentials) : PinLogOutCommand
    data object Biometric : PinLogOutCommand
}

/** What the PIN login screen does outside its state (PinLogOutConfig). */
sealed interface PinLogOutEffect {
    /** Unlocked: on to the app's start check, which opens the signed-in part. */
    data object OpenApp : PinLogOutEffect
    /** Signed out: the sign-in options. */
    data object OpenAuth : PinLogOutEffect
    data class ShowError(val message: String) : PinLogOutEffect
}
