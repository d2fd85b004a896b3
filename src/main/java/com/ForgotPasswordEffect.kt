package com

/**
 * The forgot-password handler's answers. The store reduces them as events; a successful reset is
 * also emitted as an effect, which opens the success screen.
 */
sealed interface ForgotPasswordEffect : ForgotPasswordEvent {
    data class ResetFailed(val message: String) : ForgotPasswordEffect

    data class ResetSucceeded(val description: String, val buttonText: String) : ForgotPasswordEffect

    /** The seconds left until a new reset can be requested; null when it can be requested now. */
    data class TimerChanged(val secondsLeft: Int?) : ForgotPasswordEffect
}
