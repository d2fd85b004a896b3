package com

/** What VerificationCommandHandler answers the intro screen's load with. */
sealed interface VerificationCommandResult : IntroVerificationAction {
    /**
     * The two cards, and the notice above them ([errorMessage]; [errorMessageHasAction] for the
     * in-progress notice, which the user can act on, as against a rejection's reason).
     */
    data class Content(
        val errorMessage: String?,
        val errorMessageHasAction: Boolean,
        val fullVerificationCardData: VerificationState.CardData,
        val expressVerificationCardData: VerificationState.CardData,
    ) : VerificationCommandResult
}
