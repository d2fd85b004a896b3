/*
 * Maps chart-analysis effects to actions on a handler. One effect shows a timezone toast. The
 * other opens an AI analytics bottom sheet, which is the disclaimer sheet while the analytics flag
 * says it should still be shown and the chart analysis sheet otherwise.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination
import com.dorledor.feature.aiAnalytics.disclaimer.AiAnalyticsDisclaimerDestination
import dev.olshevski.navigation.reimagined.navigate

internal class AiAnalyticsSheetAction(
    private val receiver: ChartAnalysisEffectHandler
) {

    /**
     * This `when` is an expression body, so it must cover every effect; adding a new effect fails
     * to compile until a branch is added here.
     */
    operator fun invoke(action: ChartAnalysisEffect) = when (action) {
        ChartAnalysisEffect.ShowTimezoneToast -> receiver.showTimezoneToast()
        ChartAnalysisEffect.OpenAnalysis -> receiver.openAnalysis()
    }

    private fun ChartAnalysisEffectHandler.openAnalysis() {
        val onResult = {}
        val navHolder = router.navHolder
        if (router.analytics.showAiAnalyticsDisclaimer) {
            navHolder.bottomSheetController.navigate(AiAnalyticsDisclaimerDestination(onResult))
        } else {
            navHolder.bottomSheetController.navigate(AiAnalyticsChartAnalysisDestination(onResult))
        }
    }

    private fun ChartAnalysisEffectHandler.showTimezoneToast() {
        toasts.show(R.string.app_toast_timezone_cannot_change)
    }
}
