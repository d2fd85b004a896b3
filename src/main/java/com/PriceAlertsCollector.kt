/*
 * Turns each (alerts, flag) pair into a price-alerts state and sends it to the markets action
 * channel. A null alert list hides the section. Otherwise the flag sets the icon animation, and
 * the alert symbols form a persistent set, so a repeated symbol appears once.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.SendChannel

internal class PriceAlertsCollector(
  private val collector: SendChannel<MarketsAction>
) : FlowCollector<Pair<ActivePriceAlertListResponse?, Boolean>> {
  override suspend fun emit(value: Pair<ActivePriceAlertListResponse?, Boolean>) {
    val (alerts, enabled) = value
    val state = if (alerts != null) {
      MarketsState.PriceAlertsState.Data(
        animatePriceAlertIcon = enabled,
        instrumentsWithActiveAlerts = alerts
          .items
          .map {
            it.symbol
          }
          .toPersistentSet()
      )
    } else {
      MarketsState.PriceAlertsState.Hidden
    }
    // The state is sent inside ActionSetSort, and send may suspend until the channel accepts it.
    collector.send(MarketsAction.ActionSetSort(state))
  }
}
