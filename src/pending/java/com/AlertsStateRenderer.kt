/*
 * Adds price alert rows to a lazy list, one per alert keyed by its id. After the rows it adds at
 * most one extra item: a loading item or an error item, chosen by the status. A loaded status adds
 * nothing more.
 */
package com

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsContract.AlertCallbackAdapter

class AlertsStateRenderer(
    val state: AlertsState,
    val callbacks: AlertCallbackAdapter,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val alerts = state.alerts
        // Lazy list keys must be unique, so alert ids must not repeat or equal "loading" or
        // "error".
        scope.items(alerts, key = { alert -> alert.id }) { alert ->
            PriceAlertItem(alert)
        }
        when (state.status) {
            is AlertsState.Status.Loading -> scope.item(key = "loading") {
                AlertsLoadingItem(state, callbacks)
            }
            AlertsState.Status.Error -> scope.item(key = "error") {
                AlertsErrorItem(callbacks)
            }
            AlertsState.Status.Loaded -> Unit
        }
    }
}
