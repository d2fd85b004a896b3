/*
 * Renders the price alert settings screen as a scaffold with a top bar and a padded column of two
 * labelled switches, bound to state.noConfirmation and state.displayOnChart. The switches never
 * change state themselves. Each change is sent as an event through onEvent, so a switch shows a
 * new value only after the caller passes in a new state.
 */
package com.dorledor.feature.priceAlerts.alertsSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AlertSettingsEvent
import com.AlertSettingsState
import com.AppTheme
import com.EventHandler2
import com.FbsSwitch
import com.pellaza.pa.markets.R

@Composable
internal fun ToggleSettings(
    state: AlertSettingsState,
    onEvent: EventHandler2<AlertSettingsEvent>
) {
    // The scaffold's padding values are applied first so the content clears the top bar, and the
    // extra 16dp is then added inside that area.
    Scaffold(
        topBar = { PriceAlertsSettingsTopBar() },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(16.dp)
        ) {
            // The event carries both the new checked value and the state captured at this
            // composition, not just the new value.
            FbsSwitch(
                label = stringResource(id = R.string.app_price_alert_list_settings_no_confirmations_subtitle),
                checked = state.noConfirmation,
                onCheckedChange = { onEvent.handle(NoConfirmationsToggleEvent(it, state)) },
                description = stringResource(id = R.string.app_price_alert_list_settings_no_confirmations_description),
                textStyle = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This switch follows the same pattern as the one above, producing its own event type
            // from the new value and the current state.
            FbsSwitch(
                label = stringResource(id = R.string.app_price_alert_list_settings_display_on_chart_subtitle),
                checked = state.displayOnChart,
                onCheckedChange = { onEvent.handle(DisplayOnChartToggleEvent(it, state)) },
                description = stringResource(id = R.string.app_price_alert_list_settings_display_on_chart_description),
                textStyle = AppTheme.typography.body
            )
        }
    }
}
