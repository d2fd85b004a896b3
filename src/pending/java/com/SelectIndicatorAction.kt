/*
 * Handles a tap on one indicator: bumps its count in the shared map, absent counting as 0, and
 * appends it to the selection, so repeat taps add duplicates.
 */
package com

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SelectIndicatorAction(
    private val indicatorTags: SnapshotStateMap<ChartIndicator, Int>,
    private val indicator: ChartIndicator,
    private val selectedItems: SnapshotStateList<ChartIndicator>,
) : () -> Unit {
    override fun invoke() {
        val count = indicatorTags[indicator] ?: 0
        indicatorTags[indicator] = count + 1
        selectedItems.add(indicator)
    }
}
