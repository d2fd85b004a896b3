package com

/** The effects of the screen where the user picks a kind of verification. */
sealed interface ChooseVerificationNews {
    data object OpenFullVerification : ChooseVerificationNews

    data object OpenExpressVerification : ChooseVerificationNews
}
