/*
 * Uploads a document file for the current applicant and returns a Result instead of throwing. It
 * loads the applicant and the applicant's documents from the dynamic repository, then chooses the
 * country. It passes the File to the applicant repository's uploadFile. Apart from taking a File
 * and calling uploadFile, the steps match the stream-based upload. A null response and any
 * exception both come back as failures.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentUploadResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.io.File

class UploadFileUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
    private val dynamicRepository: DynamicRepository
) {

    suspend operator fun invoke(
        idDocSetType: DocumentType,
        identityType: String,
        identitySide: IdentitySide?,
        aCountry: String?,
        file: File
    ): Result<DocumentUploadResponse> {
        return try {
            val applicant = dynamicRepository.getApplicant()
            // The document list is read only to find a fallback country, but it is fetched even
            // when aCountry is already given. Any error it raises ends the upload with a mapped
            // failure.
            val applicantDocumentsResult = dynamicRepository.getApplicantDocuments(true)
            // Each fallback step below is taken only on null. Empty strings from aCountry or the
            // applicant pass through unchanged, while documents are filtered with isNullOrEmpty.
            val requiredIdDocs = applicantDocumentsResult.data.documents
            // Falls back to the first document with a country, then the applicant's country
            val country = aCountry
                ?: requiredIdDocs.firstOrNull { !it.country.isNullOrEmpty() }?.country
                ?: applicant.country
                ?: DEFAULT_COUNTRY

            val response = applicantRepository.uploadFile(
                applicantId = applicant.id,
                country = country,
                file = file,
                identityType = identityType,
                identitySide = identitySide,
                idDocSetType = idDocSetType,
            )
            // A null response becomes SNSException.Unknown instead of a success.
            if (response == null) {
                Result.failure(SNSException.Unknown())
            } else {
                Result.success(response)
            }
        } catch (e: Exception) {
            Result.failure(
                ErrorMapper.map(commonRepository, e)
            )
        }
    }

    companion object {
        /**
         * This is the final country when no argument, document or applicant value is available.
         */
        private const val DEFAULT_COUNTRY = "ATA"
    }
}
