/*
 * Collects the block state's shown flow through InAppContentShownCollector, so the callback runs
 * on each true, until the flow completes or the scope is cancelled.
 */
package com

import kotlinx.coroutines.CoroutineScope

internal class InAppContentShownJob(
    private val state: InAppContentBlockState,
    private val onShown: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.shown
            .collect(
                InAppContentShownCollector(
                    onShown = onShown
                )
            )
    }
}
