package com

import com.OrderAction as ScreenEvent2
import com.SettingsQueryHandler as ListenShowPriceAlertOnChartUpdatesCommandHandler
import kotlinx.coroutines.flow.FlowCollector

object PriceAlertUpdatesSuspend {

    // Forwards every show-price-alert flag to the collector as a screen event.
    suspend fun collect(
        repository: ListenShowPriceAlertOnChartUpdatesCommandHandler,
        collector: FlowCollector<ScreenEvent2>
    ) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        repository.repository.showPriceAlertOnChart.collect(PriceAlertCollector(collector))
    }

    class PriceAlertCollector(
        private val collector: FlowCollector<ScreenEvent2>
    ) : FlowCollector<Boolean> {
        /**
         * Each Boolean, true or false, becomes its own FlagEvent, so repeated values are forwarded
         * too.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(ScreenEvent2.DisplayOptionChanged(value))
        }
    }
}
