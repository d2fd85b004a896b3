/*
 * Returns applicant document status as a DynamicResult by delegating to documentsCache, passing
 * forceUpdate straight through.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.ApplicantDocuments

public suspend fun DataRepository.getRequiredIdDocStatus(forceUpdate: Boolean): DynamicResult<ApplicantDocuments> = documentsCache.getAsResult(forceUpdate)
