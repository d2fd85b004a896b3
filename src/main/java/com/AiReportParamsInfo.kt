package com

import kotlinx.collections.immutable.ImmutableMap as FolderMap

/**
 * Indicators are kept as a FolderMap keyed by Int.
 */
data class AiReportParamsInfo(
    val instrumentSymbol: String,
    val timeFrame: String,
    val indicators: FolderMap<Int, Int>
)
