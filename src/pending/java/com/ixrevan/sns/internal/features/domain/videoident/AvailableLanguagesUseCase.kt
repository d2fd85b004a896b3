/*
 * Fetches the applicant's required documents from the applicant repository and returns them in a
 * Result, so callers get either the list or a mapped error instead of a thrown exception.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDocument
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

class AvailableLanguagesUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
) {
    suspend operator fun invoke(): Result<List<ApplicantDocument>> =
        try {
            val response = applicantRepository.getRequiredDocuments()
            Result.success(response)
        } catch (e: Exception) {
            // Any exception from the call is passed with commonRepository to ErrorMapper, and the
            // result becomes the failure.
            Result.failure(ErrorMapper.map(commonRepository, e))
        }
}
