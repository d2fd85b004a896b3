/*
 * Suspend contract through which callers read and change an applicant: profile and settings reads,
 * questionnaire and form submissions, image and document upload or deletion, agreements and
 * identifier verification codes. Most calls take an applicantId. A parallel set of action variants
 * takes an actionId instead, covering image deletion, agreement, requesting and confirming
 * verification codes, file upload and state. observeServerMessages is the only non-suspend member.
 * It takes a Provider<String> for the access token rather than a fixed string and returns an OV0
 * of server messages.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.OV0
import com.ixrevan.sns.internal.core.domain.Provider
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Applicant.ApplicantUpdateResultData
import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionRequest
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.QuestionnairesRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDocument
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomField
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.SNSMessage
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantActionResponse.Review.ApplicantReviewResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.utils.UploadProgress
import java.io.File
import java.io.IOException
import java.io.InputStream

internal interface ApplicantRepository {

    suspend fun getApplicant(): RemoteCommonResponse

    fun observeServerMessages(accessTokenProvider: Provider<String>): OV0<SNSMessage.ServerMessage>

    suspend fun getRequiredDocuments(): List<ApplicantDocument>

    suspend fun getApplicantInfo(applicantId: String): RemoteCommonResponse

    suspend fun getApplicantSettings(applicantId: String): VideoIdentApplyResponse

    /**
     * Returns PoaStepSettingsResponse, whereas ApplicantDataApi.getPoaStepSetting returns
     * PoaStepSettings for the same id parameter.
     */
    suspend fun getPoaStepSetting(poaStepSettingId: String): PoaStepSettingsResponse

    /**
     * Takes both applicantId and a language string and returns nothing;
     * ApplicantSubmissionApi.setLanguage takes only the language.
     */
    suspend fun setLanguage(applicantId: String, language: String)

    suspend fun submitQuestionnaire(questionnaire: QuestionnairesRequest): QuestionnaireResponse

    /**
     * Returns QuestionnaireResponse just as submitQuestionnaire does, but takes an
     * ApplicantActionRequest instead of a QuestionnairesRequest.
     */
    suspend fun submitData(data: ApplicantActionRequest): QuestionnaireResponse

    /**
     * Every argument is nullable. Besides the four strings that
     * ApplicantDataApi.submitKinegramData requires, it also accepts data and processingErrors
     * lists.
     */
    suspend fun submitKinegramData(
        imageId: String?,
        country: String?,
        idDocType: String?,
        data: List<String>?,
        kinegramSessionId: String?,
        processingErrors: List<String>?
    ): RemoteCommonResponse

    suspend fun submitIdDocSetData(
        applicantId: String,
        idDocSetType: String,
        data: EkycSubmitRequest
    ): EkycResponse

    suspend fun updateProfile(
        applicantId: String,
        email: String?,
        phone: String?,
        customFields: List<CustomField>,
        unsetFields: List<String>?
    ): Applicant

    /**
     * fields cannot carry null values; names listed in the separate nullable unsetFields are kept
     * apart from them.
     */
    suspend fun updateFields(applicantId: String, fields: Map<String, Any>, unsetFields: List<String>?): ApplicantUpdateResultData

    suspend fun submitRawData(applicantId: String, data: ByteArray): Map<String, Any>

    suspend fun getApplicantState(applicantId: String): EkycSkipResponse

    suspend fun getApplicantFields(applicantId: String): Map<String, Any?>

    suspend fun getQuestionnaire(questionnaireId: String): QuestionnaireResponse

    suspend fun deleteImage(applicantId: String, imageId: Int)

    suspend fun deleteActionImage(actionId: String, imageId: Int)

    /**
     * Answers with a plain Boolean, so the caller gets no detail beyond true or false.
     */
    suspend fun checkApplicant(applicantId: String): Boolean

    suspend fun submitConfirmation(
        applicantId: String,
        confirmationId: String,
        data: EkycConfirmRequest
    ): EkycResponse

    suspend fun acceptAgreement(applicantId: String, agreement: AgreementRequest): Applicant

    suspend fun acceptActionAgreement(actionId: String, agreement: AgreementRequest): Applicant

    suspend fun requestVerificationCode(applicantId: String, requestCode: IdentifierConfirmationRequest): IdentifierConfirmationResponse

    suspend fun requestActionVerificationCode(actionId: String, requestCode: IdentifierConfirmationRequest): IdentifierConfirmationResponse

    suspend fun confirmCode(applicantId: String, verificationId: String, code: String): IdentifierConfirmationResponse

    @Throws(IOException::class)
    suspend fun getImage(applicantId: String, imageId: Int): ByteArray?

    suspend fun uploadFile(
        applicantId: String,
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?,
        callback: UploadProgress.Callback?
    ): DocumentUploadResponse

    /**
     * Stream counterpart of the uploadFile declared above: it takes an InputStream in place of the
     * File and has no UploadProgress callback. No parameter in this interface has a default,
     * unlike in ApplicantDataApi, so every argument must be passed.
     */
    suspend fun uploadStream(
        applicantId: String,
        country: String,
        file: InputStream,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?,
    ): DocumentUploadResponse

    /**
     * Mirrors uploadFile, progress callback included, but keyed by actionId, and it returns the
     * same DocumentUploadResponse.
     */
    suspend fun uploadActionFile(
        actionId: String,
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?,
        callback: UploadProgress.Callback?
    ): DocumentUploadResponse

    /**
     * Takes the same verificationId and code strings as confirmCode, but keyed by actionId.
     */
    suspend fun confirmActionCode(actionId: String, verificationId: String, code: String): IdentifierConfirmationResponse

    /**
     * Returns ApplicantReviewResponse, nested under ApplicantActionResponse.Review, while
     * getApplicantState returns EkycSkipResponse.
     */
    suspend fun getActionState(actionId: String): ApplicantReviewResponse
}
