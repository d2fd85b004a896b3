/*
 * Outcomes a confirmation code step can signal: no action, entering a new number, or a toast.
 */
package com

sealed interface EnterConfirmationCodeEffect {
    object NoAction : EnterConfirmationCodeEffect
    data object NavigateToEnterNewNumber : EnterConfirmationCodeEffect
    data class ShowToast(val message: String) : EnterConfirmationCodeEffect
}
