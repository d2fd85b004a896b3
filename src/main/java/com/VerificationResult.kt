package com

/**
 * The verification's current level as the intro screen reads it: the review's [status] (none while
 * nothing was decided) and the [reason] of a rejection.
 */
data class VerificationResult(
    val status: Status?,
    val reason: String?,
) {
    enum class Status { ACCEPTED, REJECTED, BANNED }
}
