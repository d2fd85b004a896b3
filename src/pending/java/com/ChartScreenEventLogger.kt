/*
 * Turns chart screen state-machine transitions into analytics events. Only the event that caused
 * each transition is read; both states passed in are ignored. Dialog views, selections and the AI
 * button each send one event with a fixed set of keys. For an orders list received from the chart,
 * the orders are compared with the presenter's current indicators to report which indicator types
 * were cleared. The mutable context and screenName fields are read when each event is sent, so
 * callers set them beforehand.
 */
package com

internal class ChartScreenEventLogger(
    private val analytics: AnalyticsTracker,
    private val chartState: ScreenPresenter
) : TransitionListener<ChartScreenEvent, ChartScreenState> {
    /**
     * Becomes the "context" entry of most events; if it is null, the key is still sent with a null
     * value.
     */
    var context: String? = null
    /**
     * Used as screen_name by the events that have no fixed screen label; null is passed through
     * unchanged.
     */
    var screenName: String? = null

    override fun onTransition(lastEvent: ChartScreenEvent, lastState: ChartScreenState, state: ChartScreenState) {
        when (lastEvent) {
            is TimeframeDialogShown -> {
                analytics.track("screen_view", mapOf<String, Any?>("context" to context, "object" to "timeframeChartDialog", "action" to "viewed", "screen_name" to "timeframe chart"))
            }
            is ChartTypeDialogShown -> {
                analytics.track("screen_view", mapOf<String, Any?>("context" to context, "object" to "typeChartDialog", "action" to "viewed", "screen_name" to "type chart"))
            }
            is AiButtonClicked -> {
                // This event takes the fixed context "chartAI", not the context field.
                analytics.track("AIButton_tapped", mapOf<String, Any?>("context" to "chartAI", "object" to "AIButton", "action" to "tapped", "screen_name" to screenName))
            }
            is TimeframeSelected -> {
                analytics.track("changeTimeframeChart_tapped", mapOf<String, Any?>("context" to context, "object" to "changeTimeframeChart", "action" to "tapped", "screen_name" to "timeframe chart", "timeframe" to TimeframeFormatter.toIntervalCode(lastEvent.timeframe)))
            }
            is ChartTypeSelected -> {
                analytics.track("changeTypeChart_tapped", mapOf<String, Any?>("context" to context, "object" to "changeTypeChart", "action" to "tapped", "screen_name" to "type chart", "chart_type" to ChartTypeFormatter.toAnalyticsValue(ChartTypeMapper.toChartType(lastEvent.chartType))))
            }
            is ChartScreenEvent.ChartEventReceived -> when (lastEvent.event) {
                ChartEvent.Cancel -> {
                    analytics.track("chartMiniError_viewed", mapOf<String, Any?>("context" to context, "object" to "chartMiniError", "action" to "viewed", "screen_name" to screenName))
                }
                ChartEvent.Retry -> {
                    analytics.track("screen_view", mapOf<String, Any?>("context" to context, "object" to "indicatorsChartDialog", "action" to "viewed", "screen_name" to "indicators chart"))
                }
                is ChartEvent.OrdersList -> {
                    val eventOrders = (lastEvent.event as? ChartEvent.OrdersList)?.orders ?: emptyList()
                    // The presenter's indicators are the baseline for the event's order list.
                    val beforeOrders = chartState.indicators.value
                    // Counting per type makes duplicates matter: with a baseline of {RSI: 2, MA:
                    // 1} and an event of {RSI: 1}, both RSI (2 > 1) and MA (1 > 0) count as
                    // cleared. Each type is tracked once, however many of its entries were
                    // removed.
                    val eventCounts = eventOrders.groupingBy { it.indicatorType }.eachCount()
                    val beforeCounts = beforeOrders.groupingBy { it.indicatorType }.eachCount()
                    // Indicators that occur fewer times in the event than before were cleared
                    beforeCounts.filter { (key, count) -> count > (eventCounts[key] ?: 0) }.keys.forEach {
                        analytics.track("clearIndicator_tapped", mapOf<String, Any?>("context" to context, "object" to "clearIndicator", "action" to "tapped", "screen_name" to screenName, "indicator_type" to it.id))
                    }
                }
                is ChartEvent.Start, is ChartEvent.OrderLineTapped, is ChartEvent.Close,
                is ChartEvent.Confirm, is ChartEvent.TradingLineCheckmarkTapped,
                is ChartEvent.TradingLineDeleteTapped, ChartEvent.Stop -> { /* skip */ }
            }
            else -> { /* skip */ }
        }
    }
}
