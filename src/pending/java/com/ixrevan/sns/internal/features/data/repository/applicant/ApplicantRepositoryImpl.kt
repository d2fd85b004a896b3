/*
 * Adapts the ApplicantDataApi interface onto an ApplicantRepository by forwarding every call to
 * remoteSource. remoteSource is the only state, so results, errors and suspension all come
 * straight from that source. Most methods pass their arguments through untouched, and the
 * differences lie only in how arguments or results are shaped. Three submit methods (Kinegram,
 * MRTD and document data) all go to remoteSource.submitKinegramData and differ only in which of
 * its data, session id and error list slots they fill. getPoaStepSetting is the one method that
 * converts the remote result, and uploadFile adds a trailing null that uploadStream does not.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Applicant.ApplicantUpdateResultData
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.MRTDError
import com.ixrevan.sns.internal.features.data.model.common.PoaStepSettings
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
import com.ixrevan.sns.internal.features.data.model.common.remote.response.toPoaStepSettings
import java.io.File
import java.io.InputStream

/**
 * Nothing here caches or copies results, so every call reaches remoteSource again and repeated
 * calls with the same arguments are not merged.
 */
internal class ApplicantRepositoryImpl(
    @Suppress("MemberVisibilityCanBePrivate") val remoteSource: ApplicantRepository
) : ApplicantDataApi {

    /**
     * fields and unsetFields are forwarded as given, and a null unsetFields stays null rather than
     * becoming an empty list.
     */
    override suspend fun updateFields(
        applicantId: String,
        fields: Map<String, Any>,
        unsetFields: List<String>?
    ): ApplicantUpdateResultData =
        remoteSource.updateFields(applicantId, fields, unsetFields)

    override suspend fun updateProfile(
        applicantId: String,
        email: String?,
        phone: String?,
        customFields: List<CustomField>,
        unsetFields: List<String>?
    ): Applicant =
        remoteSource.updateProfile(applicantId, email, phone, customFields, unsetFields)

    /**
     * Uses the shared submitKinegramData with data and the error list left null, so only the
     * kinegram session id is sent.
     */
    override suspend fun submitKinegramData(
        imageId: String,
        country: String,
        idDocType: String,
        kinegramSessionId: String
    ): RemoteCommonResponse =
        remoteSource.submitKinegramData(imageId, country, idDocType, null, kinegramSessionId, null)

    /**
     * Fills only the error slot: the single MRTDError becomes a one-element list,
     * listOf(error.value). Unlike the Kinegram variant, image id, country and doc type may be null
     * here, and the return type is whatever submitKinegramData returns.
     */
    override suspend fun submitMrtdData(imageId: String?, country: String?, idDocType: String?, error: MRTDError) =
        remoteSource.submitKinegramData(imageId, country, idDocType, null, null, listOf(error.value))

    override suspend fun getApplicant(): RemoteCommonResponse =
        remoteSource.getApplicant()

    /**
     * Fills only the data slot with the given strings and leaves the session id and error list
     * null, so the same remote call also serves plain document data.
     */
    override suspend fun submitDocumentData(
        imageId: String,
        country: String,
        idDocType: String,
        data: List<String>
    ): RemoteCommonResponse =
        remoteSource.submitKinegramData(imageId, country, idDocType, data, null, null)

    override suspend fun getRequiredDocuments(): List<ApplicantDocument> =
        remoteSource.getRequiredDocuments()

    override suspend fun getQuestionnaire(questionnaireId: String): QuestionnaireResponse =
        remoteSource.getQuestionnaire(questionnaireId)

    /**
     * Maps the remote response through the toPoaStepSettings extension, so callers get the
     * PoaStepSettings model rather than the response type.
     */
    override suspend fun getPoaStepSetting(poaStepSettingId: String): PoaStepSettings =
        remoteSource.getPoaStepSetting(poaStepSettingId).toPoaStepSettings()

    override suspend fun getApplicantState(applicantId: String): EkycSkipResponse =
        remoteSource.getApplicantState(applicantId)

    /**
     * A null from the source passes straight through, so callers must handle a missing settings
     * response.
     */
    override suspend fun getApplicantSettings(applicantId: String): VideoIdentApplyResponse? =
        remoteSource.getApplicantSettings(applicantId)

    override suspend fun submitIdDocSetData(
        applicantId: String,
        idDocSetType: String,
        data: EkycSubmitRequest
    ): EkycResponse =
        remoteSource.submitIdDocSetData(applicantId, idDocSetType, data)

    override suspend fun submitRawData(applicantId: String, data: ByteArray): Map<String, Any> =
        remoteSource.submitRawData(applicantId, data)

    override suspend fun submitConfirmation(applicantId: String, confirmationId: String, data: EkycConfirmRequest): EkycResponse =
        remoteSource.submitConfirmation(applicantId, confirmationId, data)

    /**
     * Forwards the seven arguments in order and supplies null for an eighth parameter of
     * remoteSource.uploadFile that this interface does not expose.
     */
    override suspend fun uploadFile(
        applicantId: String,
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?
    ): DocumentUploadResponse = remoteSource.uploadFile(
        applicantId,
        country,
        file,
        identityType,
        side,
        headers,
        idDocSetType,
        null
    )

    /**
     * Takes the same arguments as uploadFile, but remoteSource.uploadStream is called with these
     * seven only and no trailing null.
     */
    override suspend fun uploadStream(
        applicantId: String,
        country: String,
        stream: InputStream,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?
    ): DocumentUploadResponse = remoteSource.uploadStream(
        applicantId,
        country,
        stream,
        identityType,
        side,
        headers,
        idDocSetType
    )

    override suspend fun getApplicantInfo(applicantId: String): RemoteCommonResponse =
        remoteSource.getApplicantInfo(applicantId)

    /**
     * Written with a block body, so whatever remoteSource.deleteImage returns is discarded and
     * this method returns Unit.
     */
    override suspend fun deleteImage(applicantId: String, imageId: Int) {
        remoteSource.deleteImage(applicantId, imageId)
    }

    /**
     * Values in the returned map may be null, unlike the Map<String, Any> that submitRawData
     * returns.
     */
    override suspend fun getApplicantFields(applicantId: String): Map<String, Any?> =
        remoteSource.getApplicantFields(applicantId)
}
