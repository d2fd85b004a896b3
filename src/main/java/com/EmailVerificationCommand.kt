package com

/** The commands of the email-verification-required screen (EmailVerificationRequiredCommandHandler). */
sealed interface EmailVerificationCommand {
    /** Loads the user; [forceRefresh] when the link was sent before the screen opened. */
    data class Load(val forceRefresh: Boolean) : EmailVerificationCommand

    /** Sends a new confirmation link. */
    data object SendAgain : EmailVerificationCommand
}
