package com

sealed interface AnalysisCondition {
    /**
     * An empty time is the default when no reset time is known.
     */
    data class AnalysisCountResetTime(val time: String = "") : AnalysisCondition {
        /** The Java callers' form: [mask] marks the defaulted time (none is known). */
        constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()
    }
    data class ExtraAnalysesCondition(val extraAnalyses: Int, val minDepositUsd: String) : AnalysisCondition
}
