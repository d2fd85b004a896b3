package com

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The verification service: starting a verification, and the reason of a declined one. */
interface TradingService {
    /** Auto: the identity SDK's access token; manual: the documents are uploaded by hand. */
    @POST("v1/verification-profile/{userId}/request-verification")
    suspend fun requestVerification(@Path("userId") accountId: Long): FetchResult<VerificationInitResponse>

    @GET("v1/verification-profile/{userId}/reject-reason")
    suspend fun fetch(@Path("userId") userId: Long): FetchResult<VerificationPayload>
}
