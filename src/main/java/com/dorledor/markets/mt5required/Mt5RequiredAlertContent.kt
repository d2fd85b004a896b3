/*
 * Renders the alert as a horizontally padded column: a header, the resolved title text, then a
 * full-width button that sends a switch-to-MT5 event carrying the account id. A second,
 * primary-colored button that sends the trade-on-MT4 event is added only when the state asks for
 * it. Every user action leaves this composable through onEvent, and it keeps no state beyond its
 * remembered click lambdas.
 */
package com.dorledor.markets.mt5required

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AlertHeader
import com.AppTheme
import com.EventHandler2
import androidx.compose.material3.Text
import com.LoadingButton
import com.Mt5RequiredAlertEvent
import com.Mt5RequiredAlertState
import com.pellaza.pa.markets.R
import com.rememberClickAction
import com.resolve

@Composable
fun Mt5RequiredAlertContent(
    state: Mt5RequiredAlertState,
    accountId: String,
    onEvent: EventHandler2<Mt5RequiredAlertEvent>,
) = Column(
    modifier = Modifier.padding(horizontal = 16.dp),
) {
    AlertHeader(header = state.header)
    Text(text = state.title.resolve(), style = AppTheme.typography.body)
    Spacer(modifier = Modifier.height(20.dp))
    LoadingButton(
        text = stringResource(R.string.app_general_switch_to_mt_5),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(accountId, onEvent) { {
            onEvent.send(Mt5RequiredAlertEvent.OnSwitchToMt5Click(accountId))
        } },
    )
    // When false, the layout goes straight from the first button to the bottom spacer.
    if (state.showTradeOnMt4) {
        Spacer(modifier = Modifier.height(20.dp))
        LoadingButton(
            text = stringResource(R.string.app_bottomsheet_trade_on_mt_4_no_mt_5_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = rememberClickAction(
                remember(onEvent) { { onEvent.send(Mt5RequiredAlertEvent.OnTradeOnMt4Click) } }
            ),
            colors = AppTheme.colorsProvider.colors(
                containerColor = AppTheme.colors.primary,
                contentColor = AppTheme.colors.onPrimary,
            )
        )
    }
    // Bottom spacing is added whether or not the MT4 button is shown.
    Spacer(modifier = Modifier.height(24.dp))
}
