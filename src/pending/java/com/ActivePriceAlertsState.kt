package com

import com.dorledor.data.instruments.model.InstrumentSymbol

/**
 * Alert list loading state plus delete confirmation flags for a single instrument.
 */
data class ActivePriceAlertsState(
    val ticker: String,
    val symbol: InstrumentSymbol,
    val alertsLce: AlertsRequest<AlertsListState>,
    val deleteWithoutConfirmation: Boolean,
    val isConfirmDeleteDialogVisible: Boolean,
    val confirmDeletePriceAlertState: ConfirmDeletePriceAlertState,
) {

    data class AlertsListState(
        val alerts: ListView<PriceAlert>,
        val totalActiveAlertsCount: Int,
        val maxAlertsLimit: Int,
    ) {
        /**
         * Empty list state: no alerts, and both the active count and the limit are zero.
         */
        constructor() : this(PriceDirectionOptions.EMPTY, 0, 0)
    }
}
