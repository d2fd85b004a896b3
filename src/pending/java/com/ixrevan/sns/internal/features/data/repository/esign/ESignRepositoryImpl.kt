/*
 * Maps each e-signature operation to one ApplicantService call with no extra logic: getSubmission
 * uses initESign, and the two submit overloads go to requestESignSubmission or
 * confirmESignSubmission.
 */
package com.ixrevan.sns.internal.features.data.repository.esign

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantService

internal class ESignRepositoryImpl(private val service: ApplicantService) : ESignRepository {

    override suspend fun submit(applicantId: String, request: ESignRequest): ESignSubmissionResponse {
        return service.requestESignSubmission(applicantId, request)
    }

    override suspend fun getSubmission(applicantId: String): ESignSubmissionResponse {
        return service.initESign(applicantId)
    }

    /**
     * This overload is picked at compile time when the argument's static type is
     * ESignConfirmRequest.
     */
    override suspend fun submit(applicantId: String, request: ESignConfirmRequest): ESignSubmissionResponse {
        return service.confirmESignSubmission(applicantId, request)
    }

}
