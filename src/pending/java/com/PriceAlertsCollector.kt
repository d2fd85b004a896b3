package com

import com.dorledor.data.instruments.model.InstrumentSymbol

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toPersistentList

internal class PriceAlertsCollector(
  private val collector: An2<MarketsAction>
) : FlowCollector<Pair<ActivePriceAlertListResponse?, Boolean>> {
  override suspend fun emit(value: Pair<ActivePriceAlertListResponse?, Boolean>) {
    val (alerts, enabled) = value
    // A null response yields the Empty state; a non-null response with no items still yields
    // Loaded with an empty symbol list.
    val state = if (alerts != null) {
      MarketsState.PriceAlerts.Loaded(
        enabled = enabled,
        symbols = alerts
          .items
          .map {
            InstrumentSymbol(it.symbol)
          }
          .toPersistentList()
      )
    } else {
      MarketsState.PriceAlerts.Empty
    }
    // Every combined update is sent, even when it matches the previous state.
    collector.send(MarketsAction.ActionSetSort(state))
  }
}
