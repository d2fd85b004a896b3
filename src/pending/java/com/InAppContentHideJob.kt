/*
 * Collects the block state's hidden flow through InAppContentHideCollector, passing each false on
 * to the DismissCallback, until the flow completes or the scope is cancelled.
 */
package com

import kotlinx.coroutines.CoroutineScope

internal class InAppContentHideJob(
    private val state: InAppContentBlockState,
    private val visibility: DismissCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.hidden
            .collect(
                InAppContentHideCollector(
                    visibility = visibility
                )
            )
    }
}
