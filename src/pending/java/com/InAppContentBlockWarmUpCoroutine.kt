/*
 * Warms up one in-app content block by loading it on the IO dispatcher and recording the outcome
 * in shared state. A loaded block marks the list as warmed; an empty result records the id as not
 * loaded and increments both counters.
 */
package com

import com.dorsalin.sdk.services.inappcontentblock.InAppContentBlockDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InAppContentBlockWarmUpCoroutine(
    private val blockId: String,
    private val placeholderState: PlaceholderStateHolder,
    private val warmedListState: MutableState<Boolean>,
    private val loadingInProgressBlocksCount: IntCounterState,
    private val notLoadedBlocksCount: IntCounterState
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // A missing loader is treated like success: the list is marked warmed and nothing is
            // counted as not loaded.
            val dataLoader = ContentBlockDataLoaderHolder.loader.value as InAppContentBlockDataLoader?
            if (dataLoader == null) {
                warmedListState.value = true
                return@withContext
            }

            val dataBlock = dataLoader.loadContent(blockId)
            if (dataBlock != null) {
                warmedListState.value = true
            } else {
                placeholderState.placeholders.notLoadedIds.add(blockId)
                loadingInProgressBlocksCount.set(loadingInProgressBlocksCount.get() + 1)
                notLoadedBlocksCount.set(notLoadedBlocksCount.get() + 1)
                AppLogger.log("InAppContentBlockView") { "Content block $blockId is not loaded" }
            }
        }
    }
}
