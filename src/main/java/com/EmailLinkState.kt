/*
 * Describes the email-link screen as loading, failed, or a send-link form holding email, its
 * error, timer text and button status.
 */
package com

sealed interface EmailLinkState {

    data object LoadingState : EmailLinkState

    data object ErrorState : EmailLinkState

    data class NeedToSendLinkState(
        val buttonStatus: ButtonStatus,
        val timerText: String?,
        val email: String,
        val emailError: String?,
        val isExpired: Boolean,
        val isStepLabelVisible: Boolean
    ) : EmailLinkState
}
