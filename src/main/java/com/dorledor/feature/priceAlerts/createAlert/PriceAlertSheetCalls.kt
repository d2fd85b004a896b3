package com.dorledor.feature.priceAlerts.createAlert

import androidx.compose.runtime.Composable
import com.CreateAlertEvent
import com.PriceAlertViewState
import java.math.BigDecimal

/** The create-alert sheet as CreatePriceAlertDestination calls it (the file's AlertSheetContent). */
object PriceAlertSheet {
    @Composable
    fun AlertSheetContent(state: PriceAlertViewState, price: BigDecimal, store: ObserverFunctionAdapter, registerPushAlert: () -> Unit) =
        com.dorledor.feature.priceAlerts.createAlert.AlertSheetContent(state, price, store, registerPushAlert)
}

/** The sheet's click handler over the store's dispatch. */
fun AlertStoreAdapter(dispatch: (CreateAlertEvent) -> Unit) = ObserverFunctionAdapter { dispatch(it as CreateAlertEvent) }
