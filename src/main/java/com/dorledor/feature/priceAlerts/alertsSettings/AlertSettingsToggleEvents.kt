package com.dorledor.feature.priceAlerts.alertsSettings

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AlertSettingsEvent
import com.AlertSettingsState
import com.TopBar
import com.createViewModelFactory
import com.pellaza.pa.markets.R
import androidx.compose.ui.res.stringResource

/** The "no confirmations" switch was set to [enabled] while the screen showed [state]. */
data class NoConfirmationsToggleEvent(val enabled: Boolean, val state: AlertSettingsState) : AlertSettingsEvent

/** The "display on chart" switch was set to [enabled] while the screen showed [state]. */
data class DisplayOnChartToggleEvent(val enabled: Boolean, val state: AlertSettingsState) : AlertSettingsEvent

/** The screen's view model, made by the app's view model factory for the current owner. */
@Composable
internal inline fun <reified T : ViewModel> buildViewModel(): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return viewModel<T>(viewModelStoreOwner = owner, factory = createViewModelFactory(owner, null))
}

/** The settings screen's title bar. */
@Composable
internal fun PriceAlertsSettingsTopBar() {
    TopBar(title = stringResource(R.string.app_price_alert_list_settings_title))
}
