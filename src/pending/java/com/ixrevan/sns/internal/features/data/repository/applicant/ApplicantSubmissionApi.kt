/*
 * Suspend contract for submissions in which no method takes an applicantId or actionId, so the
 * caller never picks the target applicant; getApplicantId returns its id. It covers
 * questionnaires, file upload with a progress callback, fetching and deleting images, verification
 * codes, language, agreements, and electronic signature status and submission. getErrorTranslator
 * yields a function that maps one string to another.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.QuestionnairesRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.utils.UploadProgress
import java.io.File

internal interface ApplicantSubmissionApi {

    suspend fun getApplicantId(): String

    suspend fun submitQuestionnaire(questionnaire: QuestionnairesRequest): QuestionnaireResponse

    /**
     * side, headers and idDocSetType have defaults, but callback comes after them without one, so
     * a call that relies on those defaults must pass callback by name.
     */
    suspend fun uploadFile(
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide? = null,
        headers: Map<String, String> = mapOf(),
        idDocSetType: DocumentType? = null,
        callback: UploadProgress.Callback?
    ): DocumentUploadResponse

    suspend fun getImageBytes(imageId: Int): ByteArray?

    @Throws(SNSException.Unknown::class)
    suspend fun confirmCode(
        verificationId: String,
        code: String
    ): IdentifierConfirmationResponse

    @Throws(SNSException.Unknown::class)
    suspend fun requestVerificationCode(
        requestCode: IdentifierConfirmationRequest
    ): IdentifierConfirmationResponse

    suspend fun setLanguage(language: String)

    suspend fun deleteImage(imageId: Int)

    suspend fun acceptAgreement(agreement: AgreementRequest): Applicant

    suspend fun getESignStatus(): ESignSubmissionResponse

    suspend fun submitESign(request: ESignConfirmRequest): ESignSubmissionResponse

    suspend fun submitESignRequest(request: ESignRequest): ESignSubmissionResponse

    /**
     * Answers as a Boolean, while getESignStatus, submitESign and submitESignRequest all return
     * ESignSubmissionResponse.
     */
    suspend fun isESignRequired(): Boolean

    /**
     * Suspends to obtain a String-to-String function rather than translating a single message
     * directly.
     */
    suspend fun getErrorTranslator(): (String) -> String
}
