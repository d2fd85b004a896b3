package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subscribes to open-orders state and forwards order line updates to the chart.
 */
public class OrdersSubscriptionCoroutine(public val bridge: JsTradingViewBridge) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects orders state flows, updates JS evaluator and removes order trading lines as needed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bridge.uiState.collect(OrdersCollector(bridge))
    }

    public class OrdersCollector<T>(public val bridge: JsTradingViewBridge) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Throws if the flow emits anything other than TradingViewOrders.
            var orders = value as TradingViewOrders

            // An empty list clears all lines first; setOrders is still sent with the empty list
            // after that.
            if (orders.orders.isEmpty()) {
                bridge.onOrderLineRemoveTap()
                bridge.jsEvaluator?.invoke("removeAllTradingLines()", null)
            }

            // Escaped so the JSON stays intact inside the single-quoted JS literal
            val ordersJson = bridge.jsonCodec.encode(
                TradingViewOrders.serializer(),
                orders
            ).replace("\\", "\\\\").replace("'", "\\'")
            bridge.jsEvaluator?.invoke(
                "setOrders('" + ordersJson + "')",
                null
            )
            val settings = bridge.settingsState.value as TradingViewTpSlState
            val orderId = settings.orderId

            // If the order being edited is gone from the new list, its take-profit and stop-loss
            // lines are removed.
            if (orderId != null) {
                val orderIds = orders.orders.map { it.orderId }
                if (orderId !in orderIds) {
                    bridge.onOrderLineRemoveTap()
                    bridge.jsEvaluator?.invoke("removeOrderTradingLineByType($orderId, 'TP')", null)
                    bridge.jsEvaluator?.invoke("removeOrderTradingLineByType($orderId, 'SL')", null)
                }
            }
        }
    }

}
