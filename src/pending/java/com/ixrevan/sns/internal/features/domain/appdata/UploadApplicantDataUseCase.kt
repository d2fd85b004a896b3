/*
 * Uploads an applicant's edited data in two steps and returns the updated applicant as an Outcome.
 * It loads the stored applicant first, because the applicant's id, stored addresses and stored
 * custom fields all feed into the upload. The non-core fields go to updateFields before
 * updateProfile is called. updateProfile receives the email, the phone and the merged custom
 * fields, and its result becomes the success value. Any exception along the way becomes a Failure
 * instead of being thrown.
 */
package com.ixrevan.sns.internal.features.domain.appdata

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.domain.base.BaseUseCase
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.data.model.common.Outcome
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomField
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class UploadApplicantDataUseCase(
    commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataApi,
    private val dataRepository: DynamicRepository
) : BaseUseCase<UploadApplicantDataUseCase.Params, Applicant>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.applicantRepository,
        serviceLocator.dataRepository
    )

    /**
     * fields holds raw values keyed by field name; the email and phone are read from it by name,
     * and its non-core entries are sent through updateFields.
     */
    data class Params(
        val fields: Map<String, Any>,
        val unsetFields: List<String>?,
        val customFields: List<CustomField>,
        val unsetCoreFields: List<String>?
    )

    override suspend fun run(params: Params): Outcome<Exception, Applicant> {
        return try {
            val applicant = dataRepository.loadApplicant()

            val applicantId = applicant.id

            // Entries for which FieldName.isCoreField is true are dropped, and the remaining pairs
            // are collected into a mutable map so that addresses can be replaced below.
            val fieldsToUpload = params.fields.mapNotNull { (name, value) ->
                if (!FieldName.isCoreField(name)) name to value else null
            }.associate { it }.toMutableMap()

            // merge addresses: the first address comes from the uploaded fields, the rest from the applicant
            val uploadedAddresses = fieldsToUpload["addresses"] as? List<*>
            // Only the first uploaded element that is a Map is used; if there is none, the
            // addresses entry is sent exactly as uploaded.
            val firstAddress = uploadedAddresses?.filterIsInstance<Map<*, *>>()?.firstOrNull()
            if (firstAddress != null) {
                val addresses = arrayListOf<Any>(firstAddress)
                // drop(1) lets the uploaded address take the place of the stored first one, so
                // uploaded [A] with stored [X, Y, Z] gives [A, Y, Z].
                applicant.updateResult?.addresses?.let { addresses.addAll(it.drop(1)) }
                fieldsToUpload["addresses"] = addresses
            }

            applicantRepository.updateFields(
                applicantId,
                fieldsToUpload,
                params.unsetFields
            )

            // Called only after updateFields returns; an email or phone value that is not a String
            // throws ClassCastException here, which ends up as a Failure.
            val updatedApplicant = applicantRepository.updateProfile(
                applicantId,
                params.fields[FieldName.email.name] as String?,
                params.fields[FieldName.phone.name] as String?,
                mutableMapOf<String, String>().apply {
                    // Stored pairs go in first and request fields are put after them, so a name in
                    // both keeps the request value: stored {a=1, b=2} with request a=3 gives a=3,
                    // b=2.
                    applicant.fieldPairs?.let { putAll(it.map { c -> c.key to c.value }) }
                    params.customFields.forEach {
                        put(it.name, it.value)
                    }
                }.map { CustomField(name = it.key, value = it.value) },
                params.unsetCoreFields
            )
            Outcome.Success(updatedApplicant)
        } catch (e: Exception) {
            // If updateProfile fails after updateFields succeeded, nothing here reverts the first
            // update.
            Outcome.Failure(e)
        }
    }
}
