/*
 * Binds one alert and the screen state into a no-argument callback that sends a delete action for
 * that alert to the handler.
 */
package com.dorledor.feature.priceAlerts.activeAlerts

import com.ActionHandler
import com.ActivePriceAlertsState
import com.DeleteAlertAction
import com.PriceAlert
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Delete click handler bound to a specific alert
 */
internal class AlertClickHandler(
    private val onAction: ActionHandler<Any?>,
    private val alert: PriceAlert,
    private val state: ActivePriceAlertsState
) : Function0<Unit> {

    /**
     * The deletion setting is read from the captured state on each call.
     */
    override fun invoke() {
        onAction.handle(
            DeleteAlertAction(
                alertId = alert.id,
                withoutConfirmation = state.deleteWithoutConfirmation
            )
        )
    }
}
