/*
 * Looks up the stored applicant id, fetches that applicant's info and wraps the response in a
 * Result, sending every failure through ErrorMapper with the common repository.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository

internal class VideoIdentConfirmUseCase(
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
) {

    suspend operator fun invoke(): Result<RemoteCommonResponse> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val response = applicantRepository.getApplicantInfo(applicantId)
            // only status 1 counts as success
            if (response.status() == 1) {
                Result.success(response)
            } else {
                // A non-success status carries no exception, so one is built that holds the
                // response description and code, which keeps them in the mapped error.
                val e = SNSException.Unknown(Exception("d=${response.description()}, c=${response.code()}"))
                Result.failure(ErrorMapper.map(commonRepository, e))
            }
        } catch (e: Exception) {
            // Any Exception thrown by the id lookup or the fetch is mapped the same way as a
            // non-success status.
            Result.failure(ErrorMapper.map(commonRepository, e))
        }
    }

}
