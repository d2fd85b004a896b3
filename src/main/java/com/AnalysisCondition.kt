package com

sealed interface AnalysisCondition {
    /**
     * An empty time is the default when no reset time is known.
     */
    data class AnalysisCountResetTime(val time: String = "") : AnalysisCondition
    data class ExtraAnalysesCondition(val extraAnalyses: Int, val minDepositUsd: String) : AnalysisCondition
}
