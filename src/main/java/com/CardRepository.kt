package com

import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse

/** The signed-in user's card verification, as the card verification service tells it. */
class CardRepository(apiFactory: ApiFactory, private val sessionStore: AccountStore) {
    private val api = apiFactory.getService(CardVerificationApi::class)

    suspend fun getStatus(): FetchResult<CardVerificationStatusResponse> =
        api.getCardVerificationStatus(AccountIds.getUpdatedAt(sessionStore))
}
