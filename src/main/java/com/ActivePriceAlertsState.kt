/*
 * Holds the active price alerts screen's state: the instrument, the result of the alerts request,
 * and the delete-confirmation flags and state. Read-only getters give the screen its own names for
 * these fields and turn the request into a load state. The static copy lets Java callers replace
 * only the fields whose mask bits are clear.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.collections.immutable.ImmutableList

data class ActivePriceAlertsState(
    @JvmField val ticker: String,
    @JvmField val symbol: String,
    val alertsLce: AlertsRequest<AlertsListState>,
    @JvmField val deleteWithoutConfirmation: Boolean,
    val isConfirmDeleteDialogVisible: Boolean,
    @JvmField val confirmDeletePriceAlertState: ConfirmDeletePriceAlertState,
) {

    data class AlertsListState(
        @JvmField val alerts: ImmutableList<PriceAlert>,
        val totalActiveAlertsCount: Int,
        val maxAlertsLimit: Int,
    ) {
        /**
         * The no-argument form starts with the EMPTY list and a count and limit of zero.
         */
        constructor() : this(EmptyAlertList.EMPTY, 0, 0)

        /** The screen's names: every active alert of the account, and how many it may have. */
        val count: Int get() = totalActiveAlertsCount
        val limit: Int get() = maxAlertsLimit
    }

    // The screen's names of the fields above.
    val instrumentName: String get() = ticker
    val isDeleteConfirmationShown: Boolean get() = isConfirmDeleteDialogVisible
    val deleteConfirmation: ConfirmDeletePriceAlertState get() = confirmDeletePriceAlertState
    /**
     * Content becomes Loaded with its value, Error becomes Error with its error, and any other
     * request reads as Loading.
     */
    val alertsState: ActiveAlertsLoadState
        get() = when (val lce = alertsLce) {
            is AlertsRequest.Content -> ActiveAlertsLoadState.Loaded(lce.value)
            is AlertsRequest.Error -> ActiveAlertsLoadState.Error(lce.error)
            else -> ActiveAlertsLoadState.Loading
        }

    /**
     * A bit that is set keeps the state's field and ignores the argument, so mask 12 (4 + 8) keeps
     * alertsLce and deleteWithoutConfirmation and takes the dialog flag and confirmation from the
     * arguments; a null alertsLce or confirmation is only allowed when its bit is set, since
     * otherwise the non-null assertion throws.
     */
    companion object {
        /** The Java reducer's copy: bit 4 keeps alertsLce, 8 deleteWithoutConfirmation, 16 the dialog flag, 32 the confirmation. */
        @JvmStatic
        fun copy(
            state: ActivePriceAlertsState,
            alertsLce: AlertsRequest<AlertsListState>?,
            deleteWithoutConfirmation: Boolean,
            isConfirmDeleteDialogVisible: Boolean,
            confirmDeletePriceAlertState: ConfirmDeletePriceAlertState?,
            mask: Int,
        ): ActivePriceAlertsState = state.copy(
            alertsLce = if (mask and 4 != 0) state.alertsLce else alertsLce!!,
            deleteWithoutConfirmation = if (mask and 8 != 0) state.deleteWithoutConfirmation else deleteWithoutConfirmation,
            isConfirmDeleteDialogVisible = if (mask and 16 != 0) state.isConfirmDeleteDialogVisible else isConfirmDeleteDialogVisible,
            confirmDeletePriceAlertState = if (mask and 32 != 0) state.confirmDeletePriceAlertState else confirmDeletePriceAlertState!!,
        )
    }
}
