/*
 * Reads the stored applicant id from settings and fetches that applicant's settings as a
 * VideoIdentApplyResponse, wrapped in a Result.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository

class VideoIdentApplyUseCase(
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
) {
    suspend operator fun invoke(): Result<VideoIdentApplyResponse> =
        try {
            // Both the id lookup and the remote call are inside the try. A failure in either one
            // is mapped by ErrorMapper into the returned failure.
            val applicantId = settingsRepository.getApplicantId()
            val response = applicantRepository.getApplicantSettings(applicantId)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(
                ErrorMapper.map(commonRepository, e)
            )
        }
}
