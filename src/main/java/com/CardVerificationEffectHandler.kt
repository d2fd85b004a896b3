/*
 * Maps a load-documents command to a card verification action from the repository status: a failed
 * fetch gives Failed, a null or empty card gives Dismissed, and any other card gives Loaded
 * carrying that card.
 */
package com

import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse

class CardVerificationEffectHandler(
    val statusSource: CardRepository
) : CommandHandler<LoadDocumentsCommand, Any, CardVerificationAction>(
    LoadDocumentsCommand::class,
    false
) {
    override suspend fun handleCommand(effect: LoadDocumentsCommand): CardVerificationAction {
        return fetchCardStatus()
    }

    suspend fun fetchCardStatus(): CardVerificationAction {
        return when (val result = statusSource.getStatus()) {
            is FetchResult.FetchSuccess<*> -> check((result.value as CardVerificationStatusResponse).card)
            is FetchResult.Failure -> CardVerificationAction.Failed.instance
        }
    }

    /**
     * Null and the empty string both count as no card, so only a non-empty card string reaches
     * Loaded.
     */
    private fun check(card: String?) = when {
        card.isNullOrEmpty() -> CardVerificationAction.Dismissed.instance
        else -> CardVerificationAction.Loaded(card)
    }

}
