package com

import com.FetchResult as Result3
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost
import retrofit2.http.Path as UrlPath

/**
 * Calls are per user; both wrap the response in Result3.
 */
interface VerificationApi {
    @HttpPost("v1/verification-profile/{userId}/set-express-verification-form-passed")
    suspend fun setExpressVerificationFormPassed(@UrlPath("userId") userId: Long): Result3<Unit>

    @HttpGet("v1/verification-profile/{userId}")
    suspend fun getVerificationProfile(@UrlPath("userId") userId: Long): Result3<VerificationProfile>
}
