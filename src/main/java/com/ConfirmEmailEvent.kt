package com

/**
 * What the confirm-email screen (and its command handler) tells FormStateReducer. The screen sends
 * EmailChanged and ResendLinkClicked (the reducer's GetLinkButtonEvent), the view model Started.
 */
sealed interface ConfirmEmailEvent {
    /** The screen opened with the link's hash (null or blank: the send-link form) and redirect. */
    data class Started(val hash: String?, val redirect: String) : ConfirmEmailEvent

    data class LinkResult(val link: String?) : ConfirmEmailEvent

    data class ResendLinkClicked(val link: String) : ConfirmEmailEvent

    data class EmailChanged(val email: String) : ConfirmEmailEvent

    data object BackClicked : ConfirmEmailEvent

    /** The handler's whole new state. */
    data class ScreenEvent(@JvmField val state: EmailLinkState) : ConfirmEmailEvent

    data class DisplayError(val message: String) : ConfirmEmailEvent

    /** A text for the email field's error slot (an invalid address). */
    data class Timer(val text: String) : ConfirmEmailEvent

    data class EmailSent(val message: String) : ConfirmEmailEvent

    data class Error(val message: String) : ConfirmEmailEvent

    data class Failure(val message: String) : ConfirmEmailEvent

    data class Retry(val message: String) : ConfirmEmailEvent

    data class Shown(val message: String?) : ConfirmEmailEvent

    data class StepChanged(val buttonStatus: ButtonStatus, val timerText: String?) : ConfirmEmailEvent
}
