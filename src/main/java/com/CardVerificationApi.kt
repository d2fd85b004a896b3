/*
 * Declares suspend Retrofit calls on one path, v1/users/{userId}/card-verification. GET reads the
 * user's verification status as a FetchResult, and POST submits a CardVerifyRequest body and
 * yields a RequestResult with no payload.
 */
package com

import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse
import com.dorledor.data.cardVerification.models.CardVerifyRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CardVerificationApi {

    @GET("v1/users/{userId}/card-verification")
    suspend fun getCardVerificationStatus(
        @Path("userId") userId: Long
    ): FetchResult<CardVerificationStatusResponse>

    @POST("v1/users/{userId}/card-verification")
    suspend fun verify(
        @Path("userId") userId: Long,
        @Body request: CardVerifyRequest
    ): RequestResult<Unit>
}
