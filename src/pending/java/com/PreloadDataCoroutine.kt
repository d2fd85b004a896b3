/*
 * Starts the instrument, session and folder loads concurrently as children of the receiver scope,
 * then returns without awaiting or reading their results.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.preloadData(
    repo: MarketsRepo,
    currentTimeMillis: Long,
    profileId: String,
) {
    async { repo.loadInstruments(currentTimeMillis, profileId) }
    async { repo.loadTradingSessions(currentTimeMillis, profileId) }
    async { repo.loadFolders(currentTimeMillis, profileId) }
}
