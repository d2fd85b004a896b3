/*
 * Declares the e-signature steps for an applicant: fetching the submission, submitting a request
 * and submitting a confirmation, each returning the submission state. Instances are built per
 * ApplicantService through the nested Factory.
 */
package com.ixrevan.sns.internal.features.data.repository.esign

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantService

internal interface ESignRepository {

    suspend fun getSubmission(applicantId: String): ESignSubmissionResponse

    suspend fun submit(applicantId: String, request: ESignRequest): ESignSubmissionResponse

    suspend fun submit(applicantId: String, request: ESignConfirmRequest): ESignSubmissionResponse

    interface Factory {
        fun create(service: ApplicantService): ESignRepository
    }

}
