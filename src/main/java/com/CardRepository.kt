package com

import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse

/** The signed-in user's card verification, as the card verification service tells it. */
class CardRepository(apiFactory: ApiFactory, private val sessionStore: AccountStore) {
    private val api = apiFactory.getService(CardVerificationApi::class)

    /** The session whose user sends the card's documents (CardVerificationCommandHandler: accountId.getUpdatedAt()). */
    val accountId: AccountStore get() = sessionStore

    /** The card verification service, as the documents' sending calls it. */
    val service: CardVerificationApi get() = api

    suspend fun getStatus(): FetchResult<CardVerificationStatusResponse> =
        api.getCardVerificationStatus(AccountIds.getUpdatedAt(sessionStore))
}
