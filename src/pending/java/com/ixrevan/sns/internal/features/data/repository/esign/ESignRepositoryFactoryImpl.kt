/*
 * Builds a new ESignRepositoryImpl around the given ApplicantService on every create call.
 */
package com.ixrevan.sns.internal.features.data.repository.esign

import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantService

internal class ESignRepositoryFactoryImpl : ESignRepository.Factory {

    override fun create(service: ApplicantService): ESignRepository {
        return ESignRepositoryImpl(service)
    }
}
