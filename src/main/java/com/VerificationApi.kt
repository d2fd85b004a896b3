package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Calls are per user; both wrap the response in FetchResult.
 */
interface VerificationApi {
    @POST("v1/verification-profile/{userId}/set-express-verification-form-passed")
    suspend fun setExpressVerificationFormPassed(@Path("userId") userId: Long): FetchResult<Unit>

    @GET("v1/verification-profile/{userId}")
    suspend fun getVerificationProfile(@Path("userId") userId: Long): FetchResult<VerificationProfile>

    /** The advanced verification's pages (the path is this build's: the first commit names none). */
    @POST("v1/verification-profile/{userId}/documents")
    suspend fun uploadDocuments(@Path("userId") userId: Long, @Body request: UploadDocumentsRequest): RequestResult<Unit>
}
