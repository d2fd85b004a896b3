/*
 * Starts a non-forced refresh in the given scope for Update socket events, the same call the
 * Refresh handler makes.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal suspend fun DataRepository.socketEventsUpdate(scope: CoroutineScope) {
            launchRefresh(forceRefresh = false, scope = scope)
        }
