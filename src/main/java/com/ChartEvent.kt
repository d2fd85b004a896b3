/*
 * Defines the closed set of events a chart screen can raise. Payload-free signals are singleton
 * objects, compared by identity. Taps and lists carry their data in class instances, so a `when`
 * over ChartEvent can be exhaustive.
 */
package com

public sealed interface ChartEvent {
    /**
     * OrdersList is a plain class rather than a data class, so two instances holding equal lists
     * are still unequal and have no generated toString.
     */
    public class OrdersList(public val orders: ArrayList<TradingViewOrder>) : ChartEvent

    public object Start : ChartEvent
    public object Stop : ChartEvent
    public object Cancel : ChartEvent
    public object Confirm : ChartEvent
    public object Retry : ChartEvent
    public object Close : ChartEvent

    /**
     * As a data class, two taps with the same orderId, price and lineType compare equal, so any
     * deduplication by equality would merge them.
     */
    public data class TradingLineCheckmarkTapped(
        val orderId: Long,
        val price: Double,
        val lineType: String
    ) : ChartEvent

    public data class TradingLineDeleteTapped(
        val orderId: Long,
        val lineType: String
    ) : ChartEvent

    /** What the chart page reports beside the line taps (JsTradingViewBridge.events). */
    public object EditStatusToNone : ChartEvent
    public object EmptyHistory : ChartEvent
    public object TimezoneChangeAttempt : ChartEvent
    public object IndicatorsDialogShown : ChartEvent
    public object OrderLineRemove : ChartEvent
    public object PriceAlertLineTap : ChartEvent
    public data class StudyEvent(val studies: List<IndicatorType>) : ChartEvent

    /**
     * The whole TradingViewOrder travels with the tap, together with the tp/sl flag read at the
     * moment of the tap.
     */
    public data class OrderLineTapped(
        val isTpSlOnChartEnabled: Boolean,
        val order: TradingViewOrder
    ) : ChartEvent
}
