package com.dorledor.feature.priceAlerts.activeAlerts

import androidx.compose.runtime.Composable
import com.ActionHandler
import com.ActivePriceAlertsState
import com.AlertDialogState
import com.AlertsViewState
import com.BackPressed
import com.DeleteAlertAction
import com.OpenSymbol
import com.Refresh
import com.Retry

/** "See all" on the active alerts sheet. */
object ShowAllAlertsAction

/** "Create new" on the active alerts sheet. */
object CreateAlertAction

/** "Try again" after the alerts failed to load. */
object RefreshScreenAction

/** The active alerts sheet as its destination shows it: [ActivePriceAlertsScreen] with the store's dispatch. */
object ActivePriceAlertsScreen {
    @Composable
    fun Content(state: ActivePriceAlertsState, callbacks: Callbacks) =
        com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsScreen(state, callbacks)

    /**
     * The screen's actions as the reducer's events: a row's delete asks for the alert (AlertDialogState), null
     * is the confirmation closed (Refresh); the confirmation's own event passes as it is.
     */
    class Callbacks(private val send: (AlertsViewState) -> Unit) : ActionHandler<Any?> {
        override fun handle(action: Any?) {
            when (action) {
                is DeleteAlertAction -> send(AlertDialogState(action.alertId))
                null -> send(Refresh)
                ShowAllAlertsAction -> send(BackPressed)
                CreateAlertAction -> send(OpenSymbol)
                RefreshScreenAction -> send(Retry)
                is AlertsViewState -> send(action)
            }
        }
    }
}
