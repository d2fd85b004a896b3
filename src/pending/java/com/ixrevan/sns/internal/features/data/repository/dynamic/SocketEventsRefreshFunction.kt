/*
 * Starts a non-forced refresh in the given scope, and is used for Refresh socket events.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal suspend fun DataRepository.socketEventsRefresh(scope: CoroutineScope) {
            launchRefresh(forceRefresh = false, scope = scope)
        }
