/*
 * Starts a non-forced refresh via launchRefresh in the supplied scope, and is launched on each
 * tick of restartManualUpdate's loop.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal suspend fun DataRepository.restartManualUpdateInner(scope: CoroutineScope) {
        launchRefresh(forceRefresh = false, scope = scope)
    }
