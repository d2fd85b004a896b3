package com

/**
 * The deposit bonus status (BonusInteractor.getBonusStatus): none offered, offered once the user is
 * verified (shown, or hidden after the user closed the banner), or available.
 */
enum class PriceAlertItem {
    Unavailable,
    NeedsVerification,
    HiddenNeedsVerification,
    Available,
    ;

    companion object {
        /** The alert sheets' alert row goes by this name too ([PriceAlertRow]); its rows hand a Java Function0 (AlertClickHandler). */
        @androidx.compose.runtime.Composable
        operator fun invoke(alert: PriceAlert, onDelete: kotlin.jvm.functions.Function0<Unit>) {
            PriceAlertRow(alert) { onDelete.invoke() }
        }
    }
}
