package com

/**
 * What the forgot-password screen's store reduces: the user's input, and (as ForgotPasswordEffect)
 * the answers of its command handler.
 */
sealed interface ForgotPasswordEvent {
    data object Init : ForgotPasswordEvent

    data class EmailChanged(val email: String) : ForgotPasswordEvent

    data object ResetClicked : ForgotPasswordEvent
}

/** The event the screen sends once when it opens. */
val ForgotPasswordInitAction: ForgotPasswordEvent = ForgotPasswordEvent.Init
