package com

import kotlinx.serialization.Serializable

/**
 * The user's verification profile (v1/verification-profile/{userId}): how far the verification
 * went ([status]) and the review's decision, none while it is not decided.
 */
@Serializable
data class VerificationProfile(
    val userId: Long = 0,
    val status: Status = Status.NONE,
    val decision: Decision? = null,
) {
    @Serializable
    enum class Status { NONE, TRIAL, EXPIRED, ACCEPTED }

    @Serializable
    enum class Decision { ACCEPTED, REJECTED, BANNED }
}
