package com

/**
 * Calls are per user; both wrap the response in Result3.
 */
interface VerificationApi {
    @HttpPost("v1/verification-profile/{userId}/set-express-verification-form-passed")
    suspend fun setExpressVerificationFormPassed(@UrlPath("userId") userId: Long): Result3<Unit>

    @HttpGet("v1/verification-profile/{userId}")
    suspend fun getVerificationProfile(@UrlPath("userId") userId: Long): Result3<VerificationProfile>
}
