package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.HC
import com.Vw2
import com.q42
import com.r42
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantRemoteResponse.Data.ApplicantReviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.CheckCodeRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

/**
 * HTTP API for profile reuse and login; every path is relative to the client base URL.
 */
internal interface SNSSumsubIdService {
    /**
     * Returns a preview of the profile to reuse.
     */
    @q42("resources/snsId/sdk/profile/reuse/preview")
    suspend fun getReusePreview(): ReusePreview

    /**
     * Confirms the authorization of an applicant in the SDK within a session ([CheckCodeRequest.id]).
     */
    @q42("resources/snsId/sdk/profile/auth/confirm")
    suspend fun checkCode(@HC body: CheckCodeRequest): SNSSumsubIdCheckCodeResponse?

    /**
     * Used to authorize the applicant in the SDK.
     */
    @q42("resources/snsId/sdk/profile/auth")
    suspend fun login(@HC email: EmailRequest): LoginResponse?

    /**
     * Submits the chosen [ReuseRequest.docIds], [ReuseRequest.infoFields] and [ReuseRequest.addressIndex]
     * for profile reuse.
     */
    @q42("resources/snsId/sdk/profile/reuse")
    suspend fun reuseProfile(@HC body: ReuseRequest): ApplicantReviewResponse?

    /**
     * Returns the account data response; its headers carry the session cookie.
     */
    @q42("resources/snsId/sdk/profile/oauthCode")
    suspend fun getOauthCode(): Vw2<AccountData>

    /**
     * Returns a preview of the authorization for the given email.
     */
    @q42("resources/snsId/sdk/profile/auth/preview")
    suspend fun previewLogin(@HC email: EmailRequest): LoginResponse?

    /**
     * Accept agreement
     */
    @r42("resources/snsId/sdk/profile/agreement/accept")
    suspend fun acceptAgreement()
}
