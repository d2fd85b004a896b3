package com

/**
 * One-shot UI events; ShowToast carries its text, the other events carry no data.
 */
sealed interface NavigationEvent {
    data class ShowToast(val text: String) : NavigationEvent
    data object NavigateToConfirmEmail : NavigationEvent
    data object NavigateBack : NavigationEvent
    data object NavigateFullVerificationStatus : NavigationEvent

    /** The form was passed: the user is asked to allow notifications (the review's outcome comes as one). */
    data object AskNotifications : NavigationEvent
}
