/*
 * Builds request objects for SNSSumsubIdRemoteDataSource and writes results into the shared
 * SNSSumsubIdLoginRepository state: login stores the email and docs flag, and checkCode stores the
 * logged-in flag and token. submit normalizes its selections before sending and maps the reply to
 * an Applicant. The remaining methods pass straight through.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ResponseMapper
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

internal class SNSSumsubIdRepositoryImpl(
    private val dataSource: SNSSumsubIdRemoteDataSource,
    private val loginRepository: SNSSumsubIdLoginRepository
) : SNSSumsubIdRepository {

    override suspend fun previewLogin(email: String?): LoginResponse? {
        // email is wrapped even when null, so the request is always sent.
        return dataSource.previewLogin(EmailRequest(email))
    }

    override suspend fun login(email: String?): LoginResponse? {
        val response = dataSource.login(EmailRequest(email))

        // Runs even for a null response, storing the email with hasDocs = false.
        loginRepository.updateEmailAndDocs(
            email = email,
            hasDocs = response?.hasDocs == true
        )

        return response
    }

    override suspend fun acceptAgreement() = dataSource.acceptAgreement()

    override suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse? {
        // Null, empty or blank values throw IllegalStateException before any request is made.
        check(!id.isNullOrBlank()) { "Invalid id, $id" }
        check(!code.isNullOrBlank()) { "Invalid code, $code" }

        val response = dataSource.checkCode(id, code)

        // Only a status equal to VERIFIED's logs in; a null response stores false and a null
        // token.
        loginRepository.updateLoginState(
            response?.status == SNSSumsubIdCheckCodeResponse.Status.VERIFIED.status,
            response?.token
        )

        return response
    }

    override suspend fun getAccountData(): AccountData? {
        return dataSource.getAccountData()
    }

    override suspend fun getReusePreview(): ReusePreview {
        return dataSource.getReusePreview()
    }

    override suspend fun submit(
        docIds: List<String>?,
        infoFields: List<String>?,
        addressIndex: Int?
    ): Applicant? {
        // Example: [] becomes null while ["a"] stays; addressIndex -1 becomes null while 0 stays.
        val ids = docIds?.ifEmpty { null }
        val infos = infoFields?.ifEmpty { null }
        val index = addressIndex?.takeIf { it >= 0 }

        val response = dataSource.reuseProfile(ReuseRequest(ids, infos, index))

        return response?.let { ResponseMapper.map(it) }
    }
}
