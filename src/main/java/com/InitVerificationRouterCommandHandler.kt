/*
 * Decides which verification screen to route to by loading the user's verification profile, or
 * reusing the one already loaded, and then matching its status and review decision together with
 * the command's flags. The branches of the `when` are tried in order, so an earlier match wins.
 * The card verification status is fetched from the card repository only when no earlier branch
 * applies.
 */
package com

import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse

class InitVerificationRouterCommandHandler(
    val cardVerificationState: VerificationRepository,
    val accountStore: UserLoader,
    val cardRepository: CardRepository,
) : CommandHandler<VerificationCommand, Any, VerificationRouterAction>(
    VerificationCommand::class,
    false,
) {
    override suspend fun handleCommand(command: VerificationCommand): VerificationRouterAction {
        // `loadingState` is set true only after a successful `loadState`, so a profile that has
        // already been fetched is reused without another network call; a failed load yields
        // `Unknown`.
        val result = if (cardVerificationState.loadingState.value) {
            FetchResult.FetchSuccess(cardVerificationState.resultState.value)
        } else {
            cardVerificationState.loadState()
        }
            .getOrNull() ?: return VerificationRouterAction.Unknown

        val verificationState = result.status
        val status = result.decision

        return when {
            // A profile with no verification started leads to `Gone`, unless the user is banned or
            // the command comes from auto trading.
            verificationState == VerificationProfile.Status.NONE && status != VerificationProfile.Decision.BANNED && !command.autoTrade -> VerificationRouterAction.Gone
            (verificationState in arrayOf(
                VerificationProfile.Status.TRIAL,
                VerificationProfile.Status.EXPIRED
            ) || command.autoTrade) && status == VerificationProfile.Decision.REJECTED -> VerificationRouterAction.Rejected
            // `Accepted` is chosen only while the account's permissions do not yet show the user
            // as verified; once they do, the flow falls through to the later branches.
            verificationState == VerificationProfile.Status.ACCEPTED && status == VerificationProfile.Decision.ACCEPTED
                    && !accountStore.permissions.value.isVerified && !command.autoTrade -> VerificationRouterAction.Accepted
            // Every decision other than ACCEPTED lands here, including a null decision. For
            // example, status TRIAL with decision null is `Pending`.
            status != VerificationProfile.Decision.ACCEPTED || command.shouldShowProgress -> VerificationRouterAction.Pending
            // Nothing is left when the card is not to be checked (or the router came from a deep
            // link); otherwise the card verification status is looked up.
            command.shouldSkipCard || command.autoTrade -> VerificationRouterAction.Initial
            else -> {
                // A failed status request becomes null and leads to `Unknown`, the same result as
                // a response without cards.
                val response: CardVerificationStatusResponse? = cardRepository.getStatus().getOrNull()
                val card = response?.card
                if (response != null) {
                    if (!card.isNullOrEmpty()) {
                        return VerificationRouterAction.Card(card)
                    }
                    // The whole verification profile is logged at level 3 when the response
                    // carries a null or empty card list.
                    AppLogger.log(3, null, null) { result.toString() }
                    VerificationRouterAction.Unknown
                } else {
                    VerificationRouterAction.Unknown
                }
            }
        }
    }
}
