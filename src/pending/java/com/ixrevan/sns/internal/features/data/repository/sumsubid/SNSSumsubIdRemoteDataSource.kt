/*
 * Declares the suspend network calls behind the profile login and reuse flow, which
 * SNSSumsubIdRepositoryImpl calls. Most results and request bodies are nullable, so callers must
 * handle a null response.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantRemoteResponse.Data.ApplicantReviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

internal interface SNSSumsubIdRemoteDataSource {

    /**
     * Declared non-null, unlike the other results.
     */
    suspend fun getReusePreview(): ReusePreview

    /**
     * A null body is accepted; the implementation then returns null without sending a request.
     */
    suspend fun login(body: EmailRequest?): LoginResponse?

    suspend fun reuseProfile(body: ReuseRequest?): ApplicantReviewResponse?

    suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse?

    suspend fun getAccountData(): AccountData?

    suspend fun previewLogin(body: EmailRequest?): LoginResponse?

    suspend fun acceptAgreement()
}
