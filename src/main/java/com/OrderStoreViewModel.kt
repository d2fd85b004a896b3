/*
 * Builds the Store from the chart reducer wrapped in TrackingReducer and three handlers. It starts
 * the Store in a scope tied to this ViewModel, then dispatches Start.
 */
package com

import androidx.lifecycle.ViewModel
import com.Binding.scopeOf

class OrderStoreViewModel(
    order: ChartAnalysisReducer,
    deleteHandler: AiAnalyticsPreviewLoader,
    bsHandler: SavedReportHandler,
    orderHandler: AiChartReportUseCase,
    configManager: ChartAnalysisTracker,
    val router: AppLinkSource,
    val action: AiChartEffectHandler
) : ViewModel() {

    val store: Store<ChartAnalysisState, AiChartEvent, AiChartEvent, Any, AiChartEffect>

    init {
        // configManager goes in together with the reducer, and the Store gets this wrapper as its
        // reducer.
        val orderSettingsProvider = TrackingReducer(order, configManager)
        val list = listOf(deleteHandler, bsHandler, orderHandler)
        store = Store(ChartAnalysisState.Initial, orderSettingsProvider, list)
        store.start(scopeOf(this))
        store.dispatch(AiChartEvent.Start)
    }
}
