/*
 * Produces a MoreEvent by starting the bonus item availability check in the given scope, fetching
 * the user from the repository, reading the COMMON feature flag, and then waiting for the
 * availability result before combining everything into a ListItemHolder.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GetMoreDataCommandFunction(
    private val effectHandler: GetMoreDataCommandHandler,
) {

    // Loads the user data while the bonus item flag is fetched concurrently.
    suspend operator fun invoke(scope: CoroutineScope): MoreEvent {
        val isBonusItemEnabled = scope.async {
            effectHandler.bonusItemAvailability.isEnabled()
        }

        val result = effectHandler.repository.getUser()
        // If fetching the user fails, LoadFailed is returned right away without waiting for the
        // availability check.
        if (result is RequestResult.Failure) {
            return MoreEvent.LoadFailed
        }
        // Any result that is neither Failure nor Success makes require throw an
        // IllegalArgumentException.
        require(result is RequestResult.Success)
        val userState = result.value
        val userId = userState.userId
        val userName = userState.userName
        val isCommon = effectHandler.navigator.isFeatureEnabled(FeatureFlag.COMMON)
        // The await happens only after the user has been fetched, so the two requests overlap.
        val bonusItemEnabled = isBonusItemEnabled.await()

        return MoreEvent.Loaded(
            MoreContent.ListItemHolder(
                8,
                userId,
                userName,
                isCommon,
                bonusItemEnabled
            )
        )
    }
}
