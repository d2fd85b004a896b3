package com

sealed interface ForgotPasswordCommand {
    /** Follow the resend countdown, so the button shows when a new reset can be requested. */
    data object SetResetMessage : ForgotPasswordCommand

    /** Ask the server to send a reset link to the email. */
    data class ForgotPassword(val email: String) : ForgotPasswordCommand
}
