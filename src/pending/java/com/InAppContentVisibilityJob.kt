/*
 * Collects the block state's visibility flow into InAppContentVisibilityCollector, which writes
 * each value into the given Compose state and calls the callback on true. In
 * BloomreachInAppContentBlock that state decides the block's vertical padding.
 */
package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class InAppContentVisibilityJob(
    private val state: InAppContentBlockState,
    private val onVisible: () -> Unit,
    private val visibility: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.visibility
            .collect(
                InAppContentVisibilityCollector(
                    onVisible = onVisible,
                    visibility = visibility
                )
            )
    }
}
