/*
 * Turns each active-alerts response from the observed flow into a Loaded alert state grouped by
 * ticker, and sends that state to the producer channel.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class AlertsCollector<T>(
    private val channel: ProducerScope<AlertState>,
    private val handler: PriceAlertsCommandHandler,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value ends this emission without sending anything.
        val activeAlerts = value as ActivePriceAlertListResponse? ?: return
        val pairs = activeAlerts.items.map { activeAlert ->
            val instrumentInfo = handler.instrumentsRepository.findInstrument(
                (handler.accountRepository.accountState.provider.invoke() as AccountInfo).id,
                activeAlert.symbol,
            )?.instrument
            // Falls back to the base symbol when the instrument lookup finds nothing, so unknown
            // instruments still form a group.
            val ticker = instrumentInfo?.ticker ?: InstrumentSymbol.extractBaseSymbol(activeAlert.symbol)
            ticker to PriceAlert.from(activeAlert, handler.resourceProvider, instrumentInfo?.digits?.toLong())
        }
        // Pairs are sorted before grouping so each ticker's list keeps that order; the map of
        // groups is then sorted by its own key comparator.
        val alertsGroupedByInstrument = pairs
            .sortedWith(SortComparators(1))
            .groupBy(keySelector = { it.first }, valueTransform = { it.second })
            .toSortedMap(SelectorComparator(TickerOrderSelector(0)))
        val selected = AlertState.Selected(
            AlertsContent.Loaded(
                alertsGroupedByInstrument = ImmutableMaps.copyOf(alertsGroupedByInstrument),
                totalAlertsCount = activeAlerts.maxCount,
            ),
        )
        channel.send(selected)
    }
}
