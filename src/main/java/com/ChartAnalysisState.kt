/*
 * Models the chart-analysis screen as one of four exclusive states: initial, a ready chart with
 * its analysis limits and button status, or one of two blocked cases for when free or daily
 * analyses run out.
 */
package com

import android.graphics.Bitmap
import com.AiAnalyticsLimits as AnalysesLimits

sealed interface ChartAnalysisState {

    object Initial : ChartAnalysisState

    data class ChartAnalysis(
        val data: ChartData,
        val analyzeButtonStatus: ButtonStatus
    ) : ChartAnalysisState {
        data class ChartData(
            val chartBitmap: Bitmap,
            val analysesCountLeft: Int,
            val analysesCountDaily: Int,
            val analysesLimits: AnalysesLimits,
            val aiReportParamsInfo: AiReportParamsInfo,
            val warningType: WarningType,
            val analysisAdditionalInfo: AnalysisCondition,
            val previousReportAvailable: Boolean
        )

    }

    /**
     * Both blocked states still carry previousReportAvailable, so an earlier report can still be
     * offered.
     */
    data class NoFreeAnalyses(
        val extraAnalysesCondition: AnalysisCondition.ExtraAnalysesCondition,
        val previousReportAvailable: Boolean
    ) : ChartAnalysisState

    data class NoAnalysesForToday(
        val dailyAnalyses: Int,
        val analysisCountResetTime: AnalysisCondition.AnalysisCountResetTime,
        val previousReportAvailable: Boolean
    ) : ChartAnalysisState
}
