/*
 * Submits an eSign confirmation through the given repository and wraps the response in a Result,
 * so a null response and any thrown exception both come back as failures.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantSubmissionApi

internal class ConfirmUseCase {

    suspend operator fun invoke(
        applicantProxyRepository: ApplicantSubmissionApi,
        request: ESignConfirmRequest
    ): Result<ESignSubmissionResponse> {
        // runCatching captures every Throwable, including coroutine cancellation.
        return runCatching {
            applicantProxyRepository.submitESign(request)
                ?: throw SNSGeneralException("Response null")
        }
    }
}
