package com

/**
 * How far the user's verification went, as the intro screen's cards read it: the profile's
 * [status] and the state of its [processState].
 */
data class CardVerificationInfo(
    val status: VerificationProfile.Status,
    val processState: ProcessState,
) {
    companion object {
        /**
         * Nothing started: NONE; handed in and not decided yet: PENDING; decided: FINISHED.
         * STARTED (begun, not handed in) is not told by the profile.
         */
        fun of(profile: VerificationProfile): CardVerificationInfo = CardVerificationInfo(
            profile.status,
            when {
                profile.decision != null -> ProcessState.FINISHED
                profile.status == VerificationProfile.Status.NONE -> ProcessState.NONE
                else -> ProcessState.PENDING
            },
        )
    }
}

/** The steps of the verification's process. */
enum class ProcessState { NONE, PENDING, STARTED, FINISHED }
