package com.dorledor.feature.priceAlerts.allAlerts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ActionHandler
import com.AppText
import com.AppTheme
import com.ErrorPlaceholder
import com.FbsTopAppBar
import com.PriceAlertsEvent
import com.PriceAlertsState
import com.ProgressIndicator
import com.pellaza.pa.markets.R

/** The price alerts screen's actions, handed to the store ([dispatch] is the store's). */
class PriceAlertsActions(private val dispatch: (Any) -> Unit) : ActionHandler<PriceAlertsEvent> {
    override fun handle(action: PriceAlertsEvent) = dispatch.invoke(action)
}

/**
 * The price alerts screen: the settings row, "create new" (pick an instrument, then its create alert sheet), then the account's active alerts (symbol, condition, price),
 * each with its delete button (a tap on one opens its instrument's active alerts sheet); a spinner while they load, a retry when loading failed;
 * then the history: the alerts that fired or expired.
 */
@Composable
fun AlertClickHandler(state: PriceAlertsState, actions: PriceAlertsActions) {
    Column(Modifier.fillMaxSize()) {
        FbsTopAppBar(title = stringResource(R.string.app_price_alert_list_title))
        AppText(
            text = stringResource(R.string.app_price_alert_list_settings_title),
            modifier = Modifier.fillMaxWidth().clickable { actions.handle(PriceAlertsEvent.OpenSettings) }.padding(16.dp),
            color = AppTheme.colors.textAccent,
        )
        AppText(
            text = stringResource(R.string.app_price_alert_list_main_button_create_new),
            modifier = Modifier.fillMaxWidth().clickable { actions.handle(PriceAlertsEvent.Create) }.padding(16.dp),
            color = AppTheme.colors.textAccent,
        )
        val alerts = state.alerts
        when {
            state.isError -> ErrorPlaceholder({ actions.handle(PriceAlertsEvent.Reset) }, Modifier.fillMaxWidth())
            alerts == null -> ProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            alerts.isEmpty() -> AppText(text = stringResource(R.string.app_price_alert_list_empty), modifier = Modifier.padding(16.dp))
            else -> LazyColumn {
                items(alerts, key = { it.id }) { alert ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f).clickable { actions.handle(PriceAlertsEvent.OpenInstrument(alert.symbol.value)) }) {
                            AppText(text = alert.symbol.value, style = AppTheme.typography.label)
                            AppText(text = "${alert.type.name} ${alert.value.toPlainString()}", color = AppTheme.colors.textSecondary)
                        }
                        TextButton(onClick = { actions.handle(PriceAlertsEvent.Delete(alert.id)) }) {
                            AppText(text = stringResource(R.string.app_price_alert_list_delete), color = AppTheme.colors.textAccent)
                        }
                    }
                }
            }
        }
        // The alerts that fired or expired (the history's first page), newest first.
        if (state.history.isNotEmpty()) {
            AppText(text = stringResource(R.string.app_price_alert_list_history), modifier = Modifier.padding(16.dp), style = AppTheme.typography.label)
            state.history.forEach { alert ->
                AppText(
                    text = "${alert.symbol.value} ${alert.type.name} ${alert.value.toPlainString()}",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
    }
}
