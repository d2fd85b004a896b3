package com

import retrofit2.http.Body
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost
import retrofit2.http.Path as UrlPath

/**
 * Calls are per user; both wrap the response in FetchResult.
 */
interface VerificationApi {
    @HttpPost("v1/verification-profile/{userId}/set-express-verification-form-passed")
    suspend fun setExpressVerificationFormPassed(@UrlPath("userId") userId: Long): FetchResult<Unit>

    @HttpGet("v1/verification-profile/{userId}")
    suspend fun getVerificationProfile(@UrlPath("userId") userId: Long): FetchResult<VerificationProfile>

    /** The advanced verification's pages (the path is this build's: the first commit names none). */
    @HttpPost("v1/verification-profile/{userId}/documents")
    suspend fun uploadDocuments(@UrlPath("userId") userId: Long, @Body request: UploadDocumentsRequest): RequestResult<Unit>
}
