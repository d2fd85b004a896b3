/*
 * Deletes document images in list order through the submission API, returning the same ids on
 * success or an exception mapped through the common repository on failure.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.base.mapException
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantSubmissionApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class DeleteDocumentImagesUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantSubmissionApi
) {

    suspend operator fun invoke(imageIds: List<String>): kotlin.Result<List<String>> = try {
        // An id that fails toInt or deletion ends the loop, but images earlier in the list are
        // already deleted.
        kotlin.Result.success(imageIds.map { image ->
            applicantRepository.deleteImage(image.toInt())
            image
        })
    } catch (e: Exception) {
        kotlin.Result.failure(mapException(commonRepository, e))
    }

}
