package com

/**
 * What the email correction screen's store takes in: the screen's typing and Save, and the email
 * check's answers (EmailCorrectionCheckCommandHandler).
 */
sealed interface EmailCorrectionIntent {
    data class EmailChanged(val value: String) : EmailCorrectionIntent

    data object SaveClicked : EmailCorrectionIntent

    data class ShowError(val message: String) : EmailCorrectionIntent

    /** No account has the email: the social sign-up goes on with it. */
    data object EmailAvailable : EmailCorrectionIntent

    /** Another account has the email. */
    data object EmailAlreadyUsed : EmailCorrectionIntent
}

/** Check that [email] is well formed and free. */
data class CheckEmailCommand(val email: String)

/** The email correction screen's one-off effects. */
sealed interface EmailCorrectionEffect {
    /** The social sign-up (country choice) with the corrected email. */
    data class OpenCountrySocialReg(val email: String, val socialName: String) : EmailCorrectionEffect
}
