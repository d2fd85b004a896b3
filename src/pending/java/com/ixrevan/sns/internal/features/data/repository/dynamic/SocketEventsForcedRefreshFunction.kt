/*
 * Starts a forced refresh (forceRefresh = true) in the given scope, and is used for ForcedUpdate
 * socket events.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal suspend fun DataRepository.socketEventsForcedRefresh(scope: CoroutineScope) {
            launchRefresh(forceRefresh = true, scope = scope)
        }
