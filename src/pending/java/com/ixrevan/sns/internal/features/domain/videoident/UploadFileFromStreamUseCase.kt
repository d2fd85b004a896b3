/*
 * Uploads document data from an InputStream for the current applicant and returns a Result instead
 * of throwing. It first loads the applicant and the applicant's documents from the dynamic
 * repository, then picks the country to send. It then hands the stream to the applicant
 * repository's uploadStream. A null upload response becomes SNSException.Unknown, and any
 * exception is turned into a failure through ErrorMapper.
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
import java.io.InputStream

class UploadFileFromStreamUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
    private val dynamicRepository: DynamicRepository
) {

    suspend operator fun invoke(
        idDocSetType: DocumentType,
        identityType: String,
        identitySide: IdentitySide?,
        aCountry: String?,
        file: InputStream
    ): Result<DocumentUploadResponse> {
        return try {
            val applicant = dynamicRepository.getApplicant()
            // The documents are read only for the country fallback below. This call still runs,
            // and can fail the whole upload, when aCountry is supplied.
            val applicantDocumentsResult = dynamicRepository.getApplicantDocuments(true)
            // Only null moves on to the next fallback. An empty aCountry or an empty applicant
            // country is used as is, while documents with an empty country are skipped.
            val requiredIdDocs = applicantDocumentsResult.data.documents
            // Falls back to the first document with a country, then the applicant's country
            val country = aCountry
                ?: requiredIdDocs.firstOrNull { !it.country.isNullOrEmpty() }?.country
                ?: applicant.country
                ?: DEFAULT_COUNTRY

            val response = applicantRepository.uploadStream(
                applicantId = applicant.id,
                country = country,
                data = file,
                identityType = identityType,
                identitySide = identitySide,
                idDocSetType = idDocSetType,
            )
            // A null response is reported as a failure, so a success never carries a null payload.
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
         * Used only when the argument, every document and the applicant all give no country.
         */
        private const val DEFAULT_COUNTRY = "ATA"
    }
}
