package com

/** What FormStateReducer asks ConfirmEmailCommandHandler to do. */
sealed interface EmailLinkCommand {
    /** Confirm the email with the link's hash. */
    data class OpenUrl(val hash: String) : EmailLinkCommand

    /** Show the send-link form with the user's email. */
    data object Reset : EmailLinkCommand

    /** Ask for a new link to this address; redirect goes with it. */
    data class SendEmail(val email: String, val redirect: String) : EmailLinkCommand

    /** The form is shown: follow the resend countdown. */
    data object Finish : EmailLinkCommand
}
