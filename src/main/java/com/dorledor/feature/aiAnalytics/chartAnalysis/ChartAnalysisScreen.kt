package com.dorledor.feature.aiAnalytics.chartAnalysis

import androidx.compose.runtime.Composable
import com.AppLinkSource
import com.ChartAnalysisState
import com.AiChartEvent
import com.toScreenState

/** The sheet's taps, handed to the store. */
@Suppress("FunctionName")
fun ChartAnalysisActions(dispatch: (AiChartEvent) -> Unit): ObserverFunctionAdapter =
    ObserverFunctionAdapter { action -> dispatch(action as AiChartEvent) }

/** The AI chart analysis sheet: the store's state drawn by the screen's states (ChartAnalysisScreenKt). */
@Composable
fun ChartAnalysisScreen(state: ChartAnalysisState, actions: ObserverFunctionAdapter, navigator: AppLinkSource) {
    ChartAnalysisState(screenState = state.toScreenState(), onAction = actions, appLinkSource = navigator)
}
