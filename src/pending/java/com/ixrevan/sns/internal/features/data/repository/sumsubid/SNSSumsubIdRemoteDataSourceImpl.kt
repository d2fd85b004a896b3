/*
 * Forwards each call to SNSSumsubIdService and adds little of its own. Nullable request bodies
 * short-circuit to null, and checkCode packs its two strings into a CheckCodeRequest.
 * getAccountData attaches the "Set-Cookie" value from the raw response to the returned
 * AccountData.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantRemoteResponse.Data.ApplicantReviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.CheckCodeRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

internal class SNSSumsubIdRemoteDataSourceImpl(
    private val service: SNSSumsubIdService
) : SNSSumsubIdRemoteDataSource {

    override suspend fun login(body: EmailRequest?): LoginResponse? {
        // A null body returns null with no call to the service; previewLogin and reuseProfile
        // follow the same rule.
        return body?.let { service.login(body) }
    }

    override suspend fun previewLogin(body: EmailRequest?): LoginResponse? {
        return body?.let { service.previewLogin(body) }
    }

    override suspend fun acceptAgreement() = service.acceptAgreement()

    override suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse? {
        return service.checkCode(CheckCodeRequest(id, code))
    }

    override suspend fun getAccountData(): AccountData? {
        val response = service.getOauthCode()
        // The value looked up under "Set-Cookie" is copied into cookie; when b is null the whole
        // result is null and this value is dropped.
        val cookie = response.a.f.g("Set-Cookie")
        return response.b?.copy(cookie = cookie)
    }

    override suspend fun getReusePreview(): ReusePreview {
        return service.getReusePreview()
    }

    override suspend fun reuseProfile(body: ReuseRequest?): ApplicantReviewResponse? {
        return body?.let { service.reuseProfile(body) }
    }
}
