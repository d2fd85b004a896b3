package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

/**
 * Profile reuse and login operations; login and checkCode also update the shared login state.
 */
internal interface SNSSumsubIdRepository {

    /**
     * Returns a preview of the profile to reuse.
     */
    suspend fun getReusePreview(): ReusePreview?

    /**
     * Returns a preview of the authorization for [email].
     */
    suspend fun previewLogin(email: String?): LoginResponse?

    /**
     * Used for confirming the authorization of an applicant in the SDK within a session ([id]).
     */
    suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse?

    /**
     * Submits the chosen [docIds], [infoFields] and [addressIndex] for profile reuse.
     * Empty lists and a negative index are sent as null.
     */
    suspend fun submit(
        docIds: List<String>?,
        infoFields: List<String>?,
        addressIndex: Int?
    ): Applicant?

    /**
     * Returns the account data together with the session cookie.
     */
    suspend fun getAccountData(): AccountData?

    /**
     * Used to authorize the applicant in the SDK.
     */
    suspend fun login(email: String?): LoginResponse?

    /**
     * Accept SNSId agreement.
     */
    suspend fun acceptAgreement()
}
