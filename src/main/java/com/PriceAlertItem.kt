package com

/** The alert sheets' alert row goes by this name too ([PriceAlertRow]); its rows hand a Java Function0 (AlertClickHandler). */
@androidx.compose.runtime.Composable
fun PriceAlertItem(alert: PriceAlert, onDelete: kotlin.jvm.functions.Function0<Unit>) {
    PriceAlertRow(alert) { onDelete.invoke() }
}
