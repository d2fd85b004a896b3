/*
 * Email confirmation screen state: an unconfirmed address with its resend progress and timer,
 * loading, or error.
 */
package com

sealed interface EmailConfirmationState {
    data class EmailUnconfirmed(
        val email: String,
        val retryInProgress: Boolean,
        val retryTimer: String?,
    ) : EmailConfirmationState

    data object Loading : EmailConfirmationState
    data object Error : EmailConfirmationState
}
