package com

import androidx.lifecycle.ViewModel
import com.AiAnalyticsPreviewLoader as DeleteHandler
import com.AiChartReportUseCase as OrderHandler
import com.AppLinkSource as OverlayContainer
import com.Binding.scopeOf
import com.AiChartEffect as OrderEffect
import com.AiChartEffectHandler as OrderAction
import com.AiChartEvent as OrderEvent
import com.ChartAnalysisReducer as OrderSource
import com.ChartAnalysisTracker as ConfigManager

class OrderStoreViewModel(
    order: OrderSource,
    deleteHandler: DeleteHandler,
    bsHandler: SavedReportHandler,
    orderHandler: OrderHandler,
    configManager: ConfigManager,
    val router: OverlayContainer,
    val action: OrderAction
) : ViewModel() {

    val store: Store<ChartAnalysisState, OrderEvent, OrderEvent, Any, OrderEffect>

    /**
     * The store is started in this view model's scope before Start is dispatched, so the first
     * event is handled by a running store.
     */
    init {
        val orderSettingsProvider = TrackingReducer(order, configManager)
        // Handlers are passed in this order: delete, buy/sell, then order.
        val list = listOf(deleteHandler, bsHandler, orderHandler)
        store = Store(ChartAnalysisState.Initial, orderSettingsProvider, list)
        store.start(scopeOf(this))
        store.dispatch(OrderEvent.Start)
    }
}
