/*
 * Fetches the current eSign status through the repository and returns it as a success, or returns
 * any exception as a failure.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantSubmissionApi

internal class InitUseCase {

    //region Methods
    suspend operator fun invoke(applicantProxyRepository: ApplicantSubmissionApi) : Result<ESignSubmissionResponse> {
        return try {
            // A null status is turned into an SNSGeneralException without a message, which the
            // catch below wraps as a failure.
            Result.success(applicantProxyRepository.getESignStatus() ?: throw SNSGeneralException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    //endregion
}
