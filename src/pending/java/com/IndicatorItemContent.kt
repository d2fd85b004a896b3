/*
 * Shows the row at index with its applied count, 0 when the map has no entry, and a click action
 * for it.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

@Composable
internal fun IndicatorItemContent(
    indicators: List<ChartIndicator>,
    indicatorTags: SnapshotStateMap<ChartIndicator, Int>,
    selectedItems: SnapshotStateList<ChartIndicator>,
    index: Int,
) {
    val indicator = indicators[index]
    val itemCount = indicatorTags[indicator] ?: 0
    // Keyed on the indicator, so a row slot reused for another indicator gets its own action.
    val onClick = remember(indicator) {
        SelectIndicatorAction(indicatorTags, indicator, selectedItems)
    }
    IndicatorItem(indicator, itemCount, onClick)
}
