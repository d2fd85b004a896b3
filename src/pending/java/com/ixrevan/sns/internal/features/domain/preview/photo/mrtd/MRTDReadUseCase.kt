/*
 * Base for use cases that read an IsoDep tag, report integer progress through a callback and
 * return a ReadResult. Results are MRTDReadSuccess or one of three ErrorState objects, each
 * carrying a message.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import android.nfc.tech.IsoDep
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal abstract class MRTDReadUseCase(
    val applicantRepository: ApplicantDataApi,
    val commonRepository: CommonRepository,
) {

    abstract suspend operator fun invoke(tag: IsoDep, progressCallback: (progress: Int) -> Unit): ReadResult

    interface ReadResult

    sealed interface ErrorState : ReadResult {
        val message: String
    }

    data object MRTDReadSuccess : ReadResult

    data object MRTDAuthFailed : ErrorState {
        override val message: String = "Authentication failed"
    }

    data object MRTDTagLost : ErrorState {
        override val message: String = "Tag was lost"
    }

    data class MRTDReadFailed(val t: Throwable? = null) : ErrorState {
        /**
         * Computed once at construction, taken from the throwable when it has a message.
         */
        override val message: String = t?.message ?: "Unknown error"
    }

}
