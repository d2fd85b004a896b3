package com

/**
 * The events of the email-verification-required screen: the screen's own (Initial, GetNewLink)
 * and the outcomes of its commands.
 */
sealed interface EmailVerificationEffect {
    /** The screen starts; [isEmailSent] when the link was sent before it was opened. */
    data class Initial(val isEmailSent: Boolean) : EmailVerificationEffect

    /** The user asks for a new link. */
    data object GetNewLink : EmailVerificationEffect

    data object LoadFailed : EmailVerificationEffect

    /** The user is loaded: whether the email is confirmed, and the address. */
    data class UserLoaded(val isVerified: Boolean, val forceRefresh: Boolean, val email: String) : EmailVerificationEffect

    /** The time left before a new link can be asked for, shown on the button (null: none). */
    data class EmailLoaded(val retryTimer: String?) : EmailVerificationEffect
}
