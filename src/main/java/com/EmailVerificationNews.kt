package com

/** What the email-verification-required screen's presenter (SourcePair) carries out. */
sealed interface EmailVerificationNews {
    /** The email is confirmed: the screen is done. */
    data object EmailConfirmed : EmailVerificationNews
}
