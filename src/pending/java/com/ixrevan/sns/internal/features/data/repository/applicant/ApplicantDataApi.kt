/*
 * Suspend contract for applicant reads, submissions, profile edits and document uploads, mostly
 * keyed by an applicantId string. Reads return either typed responses or loose maps. Submissions
 * return EkycResponse, RemoteCommonResponse or applicant models. Two uploadFile overloads differ
 * only in where the bytes come from, a File or an InputStream, and in which parameters have
 * defaults.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Applicant.ApplicantUpdateResultData
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.MRTDError
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDocument
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomField
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.model.common.PoaStepSettings
import java.io.File
import java.io.InputStream

internal interface ApplicantDataApi {

    suspend fun getApplicant(): RemoteCommonResponse

    suspend fun getRequiredDocuments(): List<ApplicantDocument>

    suspend fun getApplicantInfo(applicantId: String): RemoteCommonResponse

    suspend fun getApplicantSettings(applicantId: String): VideoIdentApplyResponse

    suspend fun getPoaStepSetting(poaStepSettingId: String): PoaStepSettings

    suspend fun getApplicantState(applicantId: String): EkycSkipResponse

    /**
     * Values in this map may be null, unlike those in the map that submitRawData returns.
     */
    suspend fun getApplicantFields(applicantId: String): Map<String, Any?>

    suspend fun getQuestionnaire(questionnaireId: String): QuestionnaireResponse

    suspend fun deleteImage(applicantId: String, imageId: Int)

    suspend fun submitConfirmation(applicantId: String, confirmationId: String, data: EkycConfirmRequest): EkycResponse

    suspend fun submitIdDocSetData(applicantId: String, idDocSetType: String, data: EkycSubmitRequest): EkycResponse

    /**
     * Only error must be non-null and is one of the MRTDError constants; imageId, country and
     * idDocType may each be null.
     */
    suspend fun submitMrtdData(imageId: String?, country: String?, idDocType: String?, error: MRTDError): RemoteCommonResponse

    /**
     * Every argument is required here. ApplicantRepository.submitKinegramData instead takes
     * nullable ones plus data and processingErrors lists.
     */
    suspend fun submitKinegramData(imageId: String, country: String, idDocType: String, kinegramSessionId: String): RemoteCommonResponse

    suspend fun submitDocumentData(imageId: String, country: String, idDocType: String, data: List<String>): RemoteCommonResponse

    suspend fun submitRawData(applicantId: String, data: ByteArray): Map<String, Any>

    /**
     * email and phone may be null, but customFields must be given, even if empty. unsetFields is a
     * separate nullable list of names.
     */
    suspend fun updateProfile(
        applicantId: String,
        email: String?,
        phone: String?,
        customFields: List<CustomField>,
        unsetFields: List<String>?
    ): Applicant

    /**
     * fields cannot hold null values; names to unset go in the separate nullable unsetFields list.
     */
    suspend fun updateFields(
        applicantId: String,
        fields: Map<String, Any>,
        unsetFields: List<String>?
    ): ApplicantUpdateResultData

    /**
     * File overload: side and idDocSetType default to null and headers to an empty map, so a call
     * may pass only the first four arguments.
     */
    suspend fun uploadFile(
        applicantId: String,
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide? = null,
        headers: Map<String, String> = mapOf(),
        idDocSetType: DocumentType? = null
    ): DocumentUploadResponse

    /**
     * InputStream overload: only headers has a default, so side and idDocSetType must be passed
     * explicitly, even when they are null.
     */
    suspend fun uploadFile(
        applicantId: String,
        country: String,
        stream: InputStream,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String> = mapOf(),
        idDocSetType: DocumentType?
    ): DocumentUploadResponse

}
