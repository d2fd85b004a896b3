package com

import kotlinx.collections.immutable.ImmutableMap

/**
 * Indicators are kept as an ImmutableMap keyed by Int.
 */
data class AiReportParamsInfo(
    val instrumentSymbol: String,
    val timeFrame: String,
    val indicators: ImmutableMap<Int, Int>
)
