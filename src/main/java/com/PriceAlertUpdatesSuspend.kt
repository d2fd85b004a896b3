/*
 * Bridges the show-price-alert flow to a screen event flow: each Boolean from
 * repository.repository.showPriceAlertOnChart is wrapped as OrderAction.DisplayOptionChanged and
 * emitted downstream.
 */
package com

import com.SettingsQueryHandler as ListenShowPriceAlertOnChartUpdatesCommandHandler
import kotlinx.coroutines.flow.FlowCollector

object PriceAlertUpdatesSuspend {

    // Forwards every show-price-alert flag to the collector as a screen event.
    suspend fun collect(
        repository: ListenShowPriceAlertOnChartUpdatesCommandHandler,
        collector: FlowCollector<OrderAction>
    ) {
        // collect suspends until the source flow completes, so this call returns only then.
        repository.repository.showPriceAlertOnChart.collect(PriceAlertCollector(collector))
    }

    class PriceAlertCollector(
        private val collector: FlowCollector<OrderAction>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            collector.emit(OrderAction.DisplayOptionChanged(value))
        }
    }
}
