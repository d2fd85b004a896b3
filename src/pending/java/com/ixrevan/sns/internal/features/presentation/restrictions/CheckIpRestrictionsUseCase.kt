/*
 * Turns the repository's IP restriction check into one of three outcomes: a failed call gives
 * UpdateFailed, a successful null answer gives Allowed, and any returned restriction gives Blocked
 * carrying that restriction.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionState
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class CheckIpRestrictionsUseCase(private val commonRepository: CommonRepository) {

    sealed interface RestrictionResult {
        data object UpdateFailed : RestrictionResult
        data object Allowed : RestrictionResult
        data class Blocked(val restriction: RestrictionState) : RestrictionResult
    }

    suspend operator fun invoke(): RestrictionResult {
        // The failure's exception is dropped here, so callers only learn that the check could not
        // be updated.
        return commonRepository.checkIpRestriction().fold(
            onSuccess = { restriction -> restriction.toState() },
            onFailure = { RestrictionResult.UpdateFailed }
        )
    }

    private fun RestrictionState?.toState(): RestrictionResult {
        return if (this != null)
            RestrictionResult.Blocked(restriction = this)
        else
            RestrictionResult.Allowed
    }
}
