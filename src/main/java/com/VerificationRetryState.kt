package com

/** The router's try-again: the check is repeated with the flags the screen was opened with. */
data class VerificationRetryState(
    val shouldCheckCardVerification: Boolean,
    val showAcceptedStatus: Boolean,
    val isFromDeeplink: Boolean,
) : VerificationRouterAction
