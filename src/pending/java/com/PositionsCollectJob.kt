/*
 * Watches positionsTab through snapshotFlow and, whenever the index changes, sends a
 * PositionsTabEvent for the matching PositionsTab entry. The call suspends until its coroutine is
 * cancelled.
 */
package com

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the selected positions tab and forwards it as a tab selection action.
 */
internal suspend fun SpringConfig.collectPositions(
    processAction: EventHandler2<UiAction>,
) {
    snapshotFlow { positionsTab }.collect(
        PositionEmitter(
            processAction = processAction,
        ),
    )
}

private class PositionEmitter(
    val processAction: EventHandler2<UiAction>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value is used as an ordinal into PositionsTab.entries. An index out of range throws
        // and ends the collection.
        val selectedType = PositionsTab.entries[value]

        val tabSel = PositionsTabEvent(selectedType)

        processAction.send(tabSel)
    }
}
